// Stand-in for the modding library's AutoAdd: finds the concrete classes of a package (and its
// subpackages) on the classpath, builds each through its no-argument constructor and registers it.
package basemod;

import com.megacrit.cardcrawl.cards.AbstractCard;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class AutoAdd {
    /** Keeps a class out of what AutoAdd registers. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Ignore {
    }

    /** What the registering action is told about each class found. */
    public static class Info {
        public String modId;
        public Class<?> cls;
        public boolean seen;
    }

    private final String modId;
    private String packageName = "";
    private boolean defaultSeen;

    public AutoAdd(String modId) {
        this.modId = modId;
    }

    public AutoAdd packageFilter(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AutoAdd setDefaultSeen(boolean seen) {
        this.defaultSeen = seen;
        return this;
    }

    /** Registers each card of the package with BaseMod.addCard. */
    public void cards() {
        any(AbstractCard.class, (info, card) -> BaseMod.addCard(card));
    }

    /** Hands the action one new instance of each concrete subclass of type in the package, in class-name order. */
    public <T> AutoAdd any(Class<T> type, BiConsumer<Info, T> action) {
        ClassLoader loader = AutoAdd.class.getClassLoader();
        try {
            for (String name : classNames(loader, packageName)) {
                Class<?> cls = Class.forName(name, false, loader);
                if (!type.isAssignableFrom(cls) || cls.isInterface() || Modifier.isAbstract(cls.getModifiers())
                        || cls.isAnonymousClass() || cls.isAnnotationPresent(Ignore.class)) continue;
                Constructor<?> ctor;
                try {
                    ctor = cls.getDeclaredConstructor();
                } catch (NoSuchMethodException e) {
                    continue;
                }
                ctor.setAccessible(true);
                Info info = new Info();
                info.modId = modId;
                info.cls = cls;
                info.seen = defaultSeen;
                action.accept(info, type.cast(ctor.newInstance()));
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("AutoAdd of " + packageName, e);
        }
        return this;
    }

    /** The names of the classes in the package and its subpackages, in every directory and jar of the classpath. */
    static TreeSet<String> classNames(ClassLoader loader, String packageName) throws IOException, URISyntaxException {
        String path = packageName.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        for (Enumeration<URL> urls = loader.getResources(path); urls.hasMoreElements(); ) {
            URL url = urls.nextElement();
            if (url.getProtocol().equals("file")) {
                addFromDir(new File(url.toURI()), packageName.isEmpty() ? "" : packageName + ".", names);
            } else if (url.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith(path + "/") && n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                }
            }
        }
        return names;
    }

    private static void addFromDir(File dir, String prefix, TreeSet<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String n = f.getName();
            if (f.isDirectory()) addFromDir(f, prefix + n + ".", names);
            else if (n.endsWith(".class")) names.add(prefix + n.substring(0, n.length() - 6));
        }
    }
}
