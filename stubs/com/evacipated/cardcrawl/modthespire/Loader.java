// Stand-in for the mod loader's Loader: starts libGDX headless with a no-op GL, fills the
// @SpireEnum fields, calls each @SpireInitializer's initialize(), publishes the modding library's
// start-up events in the game's order and (from main) prints what each pack registered.
package com.evacipated.cardcrawl.modthespire;

import basemod.BaseMod;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Loader {
    private static boolean started;

    /**
     * Prints each pack's registrations and ends, where ModTheSpire's main opens its mod list and
     * launches the game.
     */
    public static void main(String[] args) {
        start();
        Map<String, List<BaseMod.Registered>> byPack = new TreeMap<>();
        for (BaseMod.Registered r : BaseMod.registered) byPack.computeIfAbsent(r.pack, k -> new ArrayList<>()).add(r);
        for (Map.Entry<String, List<BaseMod.Registered>> e : byPack.entrySet()) {
            System.out.println(e.getKey() + ": " + e.getValue().size() + " registered");
            for (BaseMod.Registered r : e.getValue()) System.out.println("  " + r.kind + "  " + r.id + "  " + r.name());
        }
    }

    /**
     * Starts the packs once (later calls do nothing): libGDX headless with a no-op GL (one frame
     * lasts 1/60 s), the @SpireEnum fields, a plain IRONCLAD AbstractDungeon.player unless one is
     * set, each @SpireInitializer's initialize() (in class-name order), then the events strings,
     * keywords, cards, relics and post-initialize.
     */
    public static synchronized void start() {
        if (started) return;
        started = true;
        // @SpirePatch classes are never applied here, unlike ModTheSpire, which rewrites the
        // game's classes with them before the game starts.
        startGdx();
        Map<String, Class<?>> initializers = new TreeMap<>();
        try {
            for (Class<?> cls : annotatedClasses()) {
                for (Field f : cls.getDeclaredFields()) {
                    SpireEnum a = f.getAnnotation(SpireEnum.class);
                    if (a == null || !Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(null, enumConstant(f.getType(), a.name().isEmpty() ? f.getName() : a.name()));
                }
                if (cls.isAnnotationPresent(SpireInitializer.class)) initializers.put(cls.getName(), cls);
            }
            // ModTheSpire sets no player at this point; this one lets initializers and the publish
            // calls below read a non-null AbstractDungeon.player.
            if (AbstractDungeon.player == null) AbstractDungeon.player = new AbstractPlayer("Player", AbstractPlayer.PlayerClass.IRONCLAD);
            for (Class<?> cls : initializers.values()) cls.getMethod("initialize").invoke(null);
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        BaseMod.publishEditStrings();
        BaseMod.publishEditKeywords();
        BaseMod.publishEditCards();
        BaseMod.publishEditRelics();
        BaseMod.publishPostInitialize();
    }

    /** libGDX headless without its update loop; GL calls do nothing and return 0, false or null. */
    private static void startGdx() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, m, args) -> {
            Class<?> r = m.getReturnType();
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        });
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics.setGL20(gl);
        try {
            Field delta = Gdx.graphics.getClass().getDeclaredField("deltaTime");
            delta.setAccessible(true);
            delta.setFloat(Gdx.graphics, 1f / 60f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The classes of the classpath's class directories (not the dependency jars) whose bytes name
     * @SpireEnum or @SpireInitializer, loaded without being initialized.
     */
    private static List<Class<?>> annotatedClasses() throws IOException, ReflectiveOperationException, URISyntaxException {
        ClassLoader loader = Loader.class.getClassLoader();
        List<Class<?>> found = new ArrayList<>();
        for (Enumeration<URL> roots = loader.getResources(""); roots.hasMoreElements(); ) {
            URL root = roots.nextElement();
            if (!root.getProtocol().equals("file")) continue;
            File dir = new File(root.toURI());
            List<File> files = new ArrayList<>();
            listClassFiles(dir, files);
            String rootPath = dir.getPath() + File.separator;
            for (File f : files) {
                String bytes = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
                if (!bytes.contains("modthespire/lib/SpireEnum;") && !bytes.contains("modthespire/lib/SpireInitializer;")) continue;
                String name = f.getPath().substring(rootPath.length(), f.getPath().length() - 6).replace(File.separatorChar, '.');
                found.add(Class.forName(name, false, loader));
            }
        }
        return found;
    }

    private static void listClassFiles(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) listClassFiles(f, out);
            else if (f.getName().endsWith(".class")) out.add(f);
        }
    }

    /**
     * The constant of that name in the enum: an existing one, else a new one made without a
     * constructor, with the next ordinal, appended to the enum's values() (through the JDK's
     * Unsafe, reached by reflection as the Java 8 API hides it).
     */
    private static Object enumConstant(Class<?> type, String name) throws ReflectiveOperationException {
        Field valuesField = type.getDeclaredField("$VALUES");
        valuesField.setAccessible(true);
        Object[] values = (Object[]) valuesField.get(null);
        for (Object v : values) if (((Enum<?>) v).name().equals(name)) return v;
        Object constant = unsafe("allocateInstance", new Class<?>[]{Class.class}, type);
        unsafe("putObject", new Class<?>[]{Object.class, long.class, Object.class}, constant, fieldOffset(Enum.class.getDeclaredField("name")), name);
        unsafe("putInt", new Class<?>[]{Object.class, long.class, int.class}, constant, fieldOffset(Enum.class.getDeclaredField("ordinal")), values.length);
        Object[] grown = Arrays.copyOf(values, values.length + 1);
        grown[values.length] = constant;
        Object base = unsafe("staticFieldBase", new Class<?>[]{Field.class}, valuesField);
        Object offset = unsafe("staticFieldOffset", new Class<?>[]{Field.class}, valuesField);
        unsafe("putObject", new Class<?>[]{Object.class, long.class, Object.class}, base, offset, grown);
        return constant;
    }

    private static Object fieldOffset(Field f) throws ReflectiveOperationException {
        return unsafe("objectFieldOffset", new Class<?>[]{Field.class}, f);
    }

    private static Object unsafe(String method, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        Class<?> cls = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = cls.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return cls.getMethod(method, types).invoke(theUnsafe.get(null), args);
    }
}
