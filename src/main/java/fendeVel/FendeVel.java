/*
 * Sets up the second pack in the same way. The constructor subscribes to BaseMod and fixes modID,
 * and BaseMod's edit events load six kinds of strings and the keywords, add a custom card variable
 * ahead of the cards, and pool each relic by the type it declares. After initialization the pack
 * adds one potion and three events, and adds two single-monster encounters as first-act elites.
 */
package fendeVel;

import basemod.AutoAdd;
import basemod.BaseMod;
import basemod.helpers.RelicType;
import basemod.interfaces.EditCardsSubscriber;
import basemod.interfaces.EditKeywordsSubscriber;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;
import basemod.interfaces.PostInitializeSubscriber;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.mod.stslib.Keyword;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.google.gson.Gson;
import com.megacrit.cardcrawl.dungeons.Exordium;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.localization.EventStrings;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.monsters.MonsterInfo;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.events.AbandonedLab;
import fendeVel.events.BurningWood;
import fendeVel.events.Friend;
import fendeVel.monsters.GremlinGiga;
import fendeVel.monsters.Nightshade;
import fendeVel.potions.ResurrectPotion;
import fendeVel.util.IDCheckDontTouchPls;
import fendeVel.variables.DefaultCustomVariable;

/**
 * The pack's start: the mod loader calls initialize(), which subscribes to BaseMod; BaseMod's
 * events then register the pack's strings, keywords, cards, relics, potion, events, monsters and
 * card variable.
 */
@SpireInitializer
public class FendeVel implements EditStringsSubscriber, EditKeywordsSubscriber, EditCardsSubscriber,
        EditRelicsSubscriber, PostInitializeSubscriber {
    /**
     * Null until setModID runs in the constructor, and the ID and path helpers below depend on it.
     */
    private static String modID;

    public FendeVel() {
        BaseMod.subscribe(this);
        setModID("fendeVel");
    }

    public static void initialize() {
        new FendeVel();
    }

    /**
     * Checks the ID against the strings of IDCheckStrings.json: the template's default ID is
     * refused, the developer ID stands for the default one, and the package and the resources
     * folder must bear the ID.
     */
    public static void setModID(String ID) {
        // Reads this pack's own copy of the check strings from fendeVelResources. The same rules
        // as BradaVex apply, checked against this package's name.
        IDCheckDontTouchPls check = new Gson().fromJson(new InputStreamReader(
                FendeVel.class.getResourceAsStream("/fendeVelResources/IDCheckStrings.json"), StandardCharsets.UTF_8),
                IDCheckDontTouchPls.class);
        if (ID.equals(check.DEFAULTID)) throw new RuntimeException(check.EXCEPTION);
        modID = ID.equals(check.DEVID) ? check.DEFAULTID : ID;
        // Only an ID that resolves to "fendeVel" passes, because that is this class's package.
        if (!FendeVel.class.getPackage().getName().equals(modID)) throw new RuntimeException(check.PACKAGE_EXCEPTION);
        if (FendeVel.class.getResource("/" + modID + check.RESOURCES) == null) throw new RuntimeException(check.RESOURCE_FOLDER_EXCEPTION);
    }

    public static String getModID() {
        return modID;
    }

    /**
     * Example: makeID("Detonate") gives "fendeVel:Detonate".
     */
    public static String makeID(String idText) {
        return getModID() + ":" + idText;
    }

    /**
     * The folder argument must end with a slash. Example: makeCardPath("Skill.png") gives
     * "fendeVelResources/images/cards/Skill.png".
     */
    private static String makeImagePath(String folder, String resourcePath) {
        return getModID() + "Resources/images/" + folder + resourcePath;
    }

    public static String makeCardPath(String resourcePath) {
        return makeImagePath("cards/", resourcePath);
    }

    public static String makeRelicPath(String resourcePath) {
        return makeImagePath("relics/", resourcePath);
    }

    public static String makeRelicOutlinePath(String resourcePath) {
        return makeImagePath("relics/outline/", resourcePath);
    }

    public static String makePowerPath(String resourcePath) {
        return makeImagePath("powers/", resourcePath);
    }

    public static String makeOrbPath(String resourcePath) {
        return makeImagePath("orbs/", resourcePath);
    }

    public static String makeEventPath(String resourcePath) {
        return makeImagePath("events/", resourcePath);
    }

    /**
     * Example: localizationPath("Event") gives
     * "fendeVelResources/localization/eng/Event-Strings.json".
     */
    private static String localizationPath(String kind) {
        return getModID() + "Resources/localization/eng/" + kind + "-Strings.json";
    }

    @Override
    public void receiveEditStrings() {
        BaseMod.loadCustomStringsFile(CardStrings.class, localizationPath("Card"));
        BaseMod.loadCustomStringsFile(RelicStrings.class, localizationPath("Relic"));
        BaseMod.loadCustomStringsFile(PowerStrings.class, localizationPath("Power"));
        BaseMod.loadCustomStringsFile(PotionStrings.class, localizationPath("Potion"));
        // Unlike BradaVex, this pack also loads Event and Orb strings but no UI strings.
        BaseMod.loadCustomStringsFile(EventStrings.class, localizationPath("Event"));
        BaseMod.loadCustomStringsFile(OrbStrings.class, localizationPath("Orb"));
    }

    @Override
    public void receiveEditKeywords() {
        // The leading slash makes the path resolve from the classpath root instead of from the
        // fendeVel package.
        Keyword[] keywords = new Gson().fromJson(new InputStreamReader(
                FendeVel.class.getResourceAsStream("/" + localizationPath("Keyword")), StandardCharsets.UTF_8), Keyword[].class);
        for (Keyword keyword : keywords) BaseMod.addKeyword(getModID(), keyword.PROPER_NAME, keyword.NAMES, keyword.DESCRIPTION);
    }

    @Override
    public void receiveEditCards() {
        // The variable is registered in the same event as the cards, and before AutoAdd adds them.
        BaseMod.addDynamicVariable(new DefaultCustomVariable());
        new AutoAdd(getModID()).packageFilter("fendeVel.cards").setDefaultSeen(true).cards();
    }

    @Override
    public void receiveEditRelics() {
        // Each relic goes to the pool its own type names. BradaVex, by contrast, puts all of its
        // relics into one character pool.
        new AutoAdd(getModID()).packageFilter("fendeVel.relics")
                .any(CustomMultiplayerRelic.class, (info, relic) -> BaseMod.addRelic(relic, relicType(relic)));
    }

    /** The relic's own GetRelicType() (protected in the host's base class), shared when it has none. */
    private static RelicType relicType(CustomMultiplayerRelic relic) {
        // Walks from the relic's class up towards Object and uses the first GetRelicType declared
        // on the way, so a subclass's version wins over its parent's. Only a method with no
        // parameters matches.
        for (Class<?> c = relic.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("GetRelicType");
                // Needed because the method is protected and may be declared in another package.
                m.setAccessible(true);
                // The result is cast to RelicType, so a method returning any other type throws
                // ClassCastException.
                return (RelicType) m.invoke(relic);
            } catch (NoSuchMethodException e) {
                // not declared here: look in the superclass
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure, including an exception thrown by the method, stops
                // loading with a RuntimeException that wraps the cause.
                throw new RuntimeException(e);
            }
        }
        // Reached only when no class in the chain declares the method.
        return RelicType.SHARED;
    }

    @Override
    public void receivePostInitialize() {
        // The colours are copied with cpy() because libGDX Color constants are shared mutable
        // objects. The spots colour is null.
        BaseMod.addPotion(ResurrectPotion.class, Color.WHITE.cpy(), Color.GOLD.cpy(), null, ResurrectPotion.POTION_ID);
        BaseMod.addEvent(AbandonedLab.ID, AbandonedLab.class);
        BaseMod.addEvent(BurningWood.ID, BurningWood.class);
        BaseMod.addEvent(Friend.ID, Friend.class);
        // Registers a factory that builds a fresh MonsterGroup holding a single Nightshade each
        // time the encounter is used.
        BaseMod.addMonster(Nightshade.ID, () -> new MonsterGroup(new Nightshade()));
        // Both elites join Exordium's elite pool with the same weight, 1.0.
        BaseMod.addEliteEncounter(Exordium.ID, new MonsterInfo(Nightshade.ID, 1.0f));
        BaseMod.addMonster(GremlinGiga.ID, () -> new MonsterGroup(new GremlinGiga()));
        BaseMod.addEliteEncounter(Exordium.ID, new MonsterInfo(GremlinGiga.ID, 1.0f));
    }
}
