/*
 * Sets up the pack when the game loads and connects it to BaseMod. The constructor subscribes
 * first and then fixes modID, and every ID and path helper below builds its string from that
 * value. BaseMod's edit events then load strings and keywords and add cards and relics. Potions
 * are added only after post-initialization. Network data from the multiplayer host reaches the
 * pack through the one MessageReceiver subscribed in initialize.
 */
package bradaVex;

import basemod.AutoAdd;
import basemod.BaseMod;
import basemod.interfaces.EditCardsSubscriber;
import basemod.interfaces.EditKeywordsSubscriber;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;
import basemod.interfaces.PostInitializeSubscriber;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.mod.stslib.Keyword;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.google.gson.Gson;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.localization.UIStrings;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import spireTogether.SpireTogetherMod;
import spireTogether.relics.CustomMultiplayerRelic;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.Network.MessageReceiver;
import bradaVex.potions.ArcaneGrenade;
import bradaVex.potions.ChainHex;
import bradaVex.potions.SingularityPotion;
import bradaVex.potions.StrongPerfume;
import bradaVex.relics.SympatheticShard;
import bradaVex.util.IDCheckDontTouchPls;

/**
 * The pack's start: the mod loader calls initialize(), which subscribes to BaseMod and to the
 * host's network messages; BaseMod's events then register the pack's strings, keywords, cards,
 * relics and potions.
 */
@SpireInitializer
public class BradaVex implements EditStringsSubscriber, EditKeywordsSubscriber, EditCardsSubscriber,
        EditRelicsSubscriber, PostInitializeSubscriber {
    /**
     * Set once, by setModID in the constructor. Until then it is null, so makeID or a path helper
     * called earlier returns a string that begins with "null".
     */
    private static String modID;

    public BradaVex() {
        BaseMod.subscribe(this);
        setModID("bradaVex");
    }

    public static void initialize() {
        new BradaVex();
        // One receiver is subscribed for each initialize call, and it is subscribed after the
        // BaseMod subscription is in place.
        SpireTogetherMod.subscribe(new MessageReceiver());
    }

    /**
     * Checks the ID against the strings of IDCheckStrings.json: the template's default ID is
     * refused, the developer ID stands for the default one, and the package and the resources
     * folder must bear the ID.
     */
    public static void setModID(String ID) {
        // Reads the check strings as UTF-8 from the classpath. If the JSON is absent,
        // getResourceAsStream gives null and the InputStreamReader constructor throws.
        IDCheckDontTouchPls check = new Gson().fromJson(new InputStreamReader(
                BradaVex.class.getResourceAsStream("/bradaVexResources/IDCheckStrings.json"), StandardCharsets.UTF_8),
                IDCheckDontTouchPls.class);
        if (ID.equals(check.DEFAULTID)) throw new RuntimeException(check.EXCEPTION);
        // Example: a call with DEVID stores DEFAULTID, and the package check below then requires
        // the package to have that name.
        modID = ID.equals(check.DEVID) ? check.DEFAULTID : ID;
        // The package here is bradaVex, so only an ID that resolves to "bradaVex" gets past this
        // check.
        if (!BradaVex.class.getPackage().getName().equals(modID)) throw new RuntimeException(check.PACKAGE_EXCEPTION);
        // Looks at the classpath root for modID followed by the RESOURCES suffix.
        if (BradaVex.class.getResource("/" + modID + check.RESOURCES) == null) throw new RuntimeException(check.RESOURCE_FOLDER_EXCEPTION);
    }

    public static String getModID() {
        return modID;
    }

    /**
     * Example: makeID("Extension") gives "bradaVex:Extension", the form used by the card, power
     * and relic IDs.
     */
    public static String makeID(String idText) {
        return getModID() + ":" + idText;
    }

    /**
     * The paths are relative to the classpath root and have no leading slash. For example,
     * makeCardPath("Extension.png") gives "bradaVexResources/images/cards/Extension.png".
     */
    public static String makeCardPath(String resourcePath) {
        return getModID() + "Resources/images/cards/" + resourcePath;
    }

    public static String makeRelicPath(String resourcePath) {
        return getModID() + "Resources/images/relics/" + resourcePath;
    }

    public static String makeRelicOutlinePath(String resourcePath) {
        return getModID() + "Resources/images/relics/outline/" + resourcePath;
    }

    public static String makePotionPath(String resourcePath) {
        return getModID() + "Resources/images/potions/" + resourcePath;
    }

    /**
     * Example: localizationPath("Card") gives
     * "bradaVexResources/localization/eng/Card-Strings.json". Only English is loaded.
     */
    private static String localizationPath(String kind) {
        return getModID() + "Resources/localization/eng/" + kind + "-Strings.json";
    }

    @Override
    public void receiveEditStrings() {
        BaseMod.loadCustomStringsFile(CardStrings.class, localizationPath("Card"));
        BaseMod.loadCustomStringsFile(RelicStrings.class, localizationPath("Relic"));
        // The powers read their names from these strings in static initializers, so this file must
        // be loaded before any power class is first used.
        BaseMod.loadCustomStringsFile(PowerStrings.class, localizationPath("Power"));
        BaseMod.loadCustomStringsFile(PotionStrings.class, localizationPath("Potion"));
        BaseMod.loadCustomStringsFile(UIStrings.class, localizationPath("UI"));
    }

    @Override
    public void receiveEditKeywords() {
        // The leading slash is needed because, without it, Class.getResourceAsStream resolves the
        // path relative to the bradaVex package.
        Keyword[] keywords = new Gson().fromJson(new InputStreamReader(
                BradaVex.class.getResourceAsStream("/" + localizationPath("Keyword")), StandardCharsets.UTF_8), Keyword[].class);
        // Each keyword is registered with the mod ID as its prefix.
        for (Keyword keyword : keywords) BaseMod.addKeyword(getModID(), keyword.PROPER_NAME, keyword.NAMES, keyword.DESCRIPTION);
    }

    @Override
    public void receiveEditCards() {
        // Adds every card class under bradaVex.cards and marks each one as already seen.
        new AutoAdd(getModID()).packageFilter("bradaVex.cards").setDefaultSeen(true).cards();
    }

    /** AutoAdd skips SympatheticShard (marked to be left out), so it is registered by hand. */
    @Override
    public void receiveEditRelics() {
        // Every CustomMultiplayerRelic that AutoAdd finds goes into the Unchained character's
        // colour pool, not into a shared pool.
        new AutoAdd(getModID()).packageFilter("bradaVex.relics")
                .any(CustomMultiplayerRelic.class, (info, relic) -> BaseMod.addRelicToCustomPool(relic, TheUnchained.Enums.UNCHAINED_COLOR));
        BaseMod.addRelicToCustomPool(new SympatheticShard(), TheUnchained.Enums.UNCHAINED_COLOR);
    }

    @Override
    public void receivePostInitialize() {
        // Each potion gets liquid and hybrid colours copied with cpy(), because libGDX Color
        // constants are shared mutable objects. The spots colour is null.
        BaseMod.addPotion(ArcaneGrenade.class, Color.PURPLE.cpy(), Color.GOLD.cpy(), null, ArcaneGrenade.POTION_ID);
        BaseMod.addPotion(ChainHex.class, Color.GRAY.cpy(), Color.BLACK.cpy(), null, ChainHex.POTION_ID);
        BaseMod.addPotion(SingularityPotion.class, Color.BLACK.cpy(), Color.PURPLE.cpy(), null, SingularityPotion.POTION_ID);
        BaseMod.addPotion(StrongPerfume.class, Color.PINK.cpy(), Color.WHITE.cpy(), null, StrongPerfume.POTION_ID);
    }
}
