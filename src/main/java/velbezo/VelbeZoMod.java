/*
 * Also holds team-wide static state that other code reads and sets: the chained flags, the
 * per-turn team draw count and the item spawn switch. IDs and localization paths all derive from
 * modID, so renaming it moves every string file and every ID.
 */
package velbezo;

import basemod.AutoAdd;
import basemod.BaseMod;
import basemod.helpers.RelicType;
import basemod.interfaces.EditCardsSubscriber;
import basemod.interfaces.EditKeywordsSubscriber;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;
import basemod.interfaces.OnPlayerTurnStartSubscriber;
import basemod.interfaces.OnStartBattleSubscriber;
import basemod.interfaces.PostInitializeSubscriber;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.mod.stslib.Keyword;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.google.gson.Gson;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.dungeons.Exordium;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.localization.MonsterStrings;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.localization.StanceStrings;
import com.megacrit.cardcrawl.localization.UIStrings;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.monsters.MonsterInfo;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import velbezo.monsters.DeathKnight;
import velbezo.monsters.HeroElite;
import velbezo.potions.HunterJuice;
import velbezo.util.CustomActions.itemstuff.EnumClass;
import velbezo.util.CustomActions.itemstuff.ItemSetupAction;
import velbezo.util.CustomDynamicVariables.HalfMag;
import velbezo.util.CustomDynamicVariables.Souls;
import velbezo.util.SkulNetworkMessages.SkulP2PManager;

/**
 * The pack's start: the mod loader calls initialize(), which subscribes to BaseMod and to the
 * host's network messages; BaseMod's events then register the pack's content, set up the item sets
 * at each battle start and reset the team's draw count at each turn start.
 */
@SpireInitializer
public class VelbeZoMod implements EditStringsSubscriber, EditKeywordsSubscriber, EditCardsSubscriber,
        EditRelicsSubscriber, PostInitializeSubscriber, OnStartBattleSubscriber, OnPlayerTurnStartSubscriber {
    public static final String modID = "velbezo";
    /** The art of the item cards' color and of the boss's map icons. */
    private static final String PLACEHOLDER = "velbezo/images/placeholder.png";

    /** Set while a gamble or a fortress came from another player, so it is not mirrored back. */
    public static boolean ChainedGamble = false;
    public static boolean ChainedFortress = false;
    /** Cards the whole team drew this turn. */
    public static int TeamDrawnThisTurn = 0;
    /** Whether item cards can join card rewards. */
    public static boolean ItemsSpawn = true;

    public VelbeZoMod() {
        // subscribe(this) registers every subscriber interface the class implements, so all the
        // receive methods below get called.
        BaseMod.subscribe(this);
        // Registers the item card color in gold; the same placeholder fills every texture slot,
        // card backs and energy orbs alike.
        BaseMod.addColor(EnumClass.ItemEnums.CARD_COLOR, Color.GOLD.cpy(), PLACEHOLDER, PLACEHOLDER, PLACEHOLDER,
                PLACEHOLDER, PLACEHOLDER, PLACEHOLDER, PLACEHOLDER, PLACEHOLDER, PLACEHOLDER);
    }

    public static void initialize() {
        // The mod object subscribes first, then the network manager is set up.
        new VelbeZoMod();
        SkulP2PManager.init();
    }

    public static String makeID(String id) {
        // Example: makeID("Relic") gives "velbezo:Relic".
        return modID + ":" + id;
    }

    private static String localizationPath(String kind) {
        // Example: "Card" gives velbezo/localization/eng/Card-Strings.json; only English is
        // loaded.
        return modID + "/localization/eng/" + kind + "-Strings.json";
    }

    @Override
    public void receiveEditStrings() {
        BaseMod.loadCustomStringsFile(CardStrings.class, localizationPath("Card"));
        BaseMod.loadCustomStringsFile(RelicStrings.class, localizationPath("Relic"));
        BaseMod.loadCustomStringsFile(PowerStrings.class, localizationPath("Power"));
        BaseMod.loadCustomStringsFile(PotionStrings.class, localizationPath("Potion"));
        BaseMod.loadCustomStringsFile(MonsterStrings.class, localizationPath("Monster"));
        BaseMod.loadCustomStringsFile(OrbStrings.class, localizationPath("Orb"));
        BaseMod.loadCustomStringsFile(StanceStrings.class, localizationPath("Stance"));
        BaseMod.loadCustomStringsFile(UIStrings.class, localizationPath("UI"));
    }

    @Override
    public void receiveEditKeywords() {
        // Read as a classpath resource, hence the leading slash, and Gson maps the JSON array
        // straight into Keyword objects. If the file is absent, getResourceAsStream returns null
        // and building the reader throws.
        Keyword[] keywords = new Gson().fromJson(new InputStreamReader(
                VelbeZoMod.class.getResourceAsStream("/" + localizationPath("Keyword")), StandardCharsets.UTF_8), Keyword[].class);
        // Each keyword is added under modID, with all its names mapped to one proper name and
        // description.
        for (Keyword keyword : keywords) BaseMod.addKeyword(modID, keyword.PROPER_NAME, keyword.NAMES, keyword.DESCRIPTION);
    }

    @Override
    public void receiveEditCards() {
        // The two dynamic variables are registered before any card is added.
        BaseMod.addDynamicVariable(new HalfMag());
        BaseMod.addDynamicVariable(new Souls());
        // AutoAdd finds every card class in velbezo.cards; setDefaultSeen(true) marks them as
        // seen, so the card library does not hide them as unseen.
        new AutoAdd(modID).packageFilter("velbezo.cards").setDefaultSeen(true).cards();
    }

    @Override
    public void receiveEditRelics() {
        // Every relic found is SHARED, so any character can get it.
        new AutoAdd(modID).packageFilter("velbezo.relics")
                .any(AbstractRelic.class, (info, relic) -> BaseMod.addRelic(relic, RelicType.SHARED));
    }

    @Override
    public void receivePostInitialize() {
        // Liquid red, hybrid gold and no spots color.
        BaseMod.addPotion(HunterJuice.class, Color.RED.cpy(), Color.GOLD.cpy(), null, HunterJuice.POTION_ID);
        // Each encounter is keyed by the monster's ID and builds a fresh one-monster group at 0,0.
        BaseMod.addMonster(DeathKnight.ID, () -> new MonsterGroup(new DeathKnight(0.0f, 0.0f)));
        // Makes DeathKnight an Exordium boss; both map icon textures are the placeholder.
        BaseMod.addBoss(Exordium.ID, DeathKnight.ID, PLACEHOLDER, PLACEHOLDER);
        BaseMod.addMonster(HeroElite.ID, () -> new MonsterGroup(new HeroElite(0.0f, 0.0f)));
        // Weight 1.0 in the Exordium elite pool.
        BaseMod.addEliteEncounter(Exordium.ID, new MonsterInfo(HeroElite.ID, 1.0f));
        // A throwaway HeroElite serves as the save field under its ID, so its data is saved with
        // the run.
        BaseMod.addSaveField(HeroElite.ID, new HeroElite(0.0f, 0.0f));
    }

    @Override
    public void receiveOnBattleStart(AbstractRoom room) {
        // Queued at the bottom, after actions already waiting at battle start.
        AbstractDungeon.actionManager.addToBottom(new ItemSetupAction());
    }

    @Override
    public void receiveOnPlayerTurnStart() {
        // Zeroed at each player turn start, so the count covers only the current turn.
        TeamDrawnThisTurn = 0;
    }
}
