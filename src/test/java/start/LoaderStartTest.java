/*
 * Tests the start of the three packs through the Loader, which `PackTest` calls before each test.
 * It checks that cards, relics, potions, events, encounters, dynamic variables, keywords and
 * colors are registered in BaseMod and the game libraries, under each pack's ID prefix and with
 * localized names. It also checks that `Loader.main` prints the registry, that the network
 * receivers and battle and turn hooks are subscribed, and that the template's default mod ID is
 * refused.
 */
package start;

import basemod.BaseMod;

import com.evacipated.cardcrawl.modthespire.Loader;
import basemod.helpers.RelicType;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.dungeons.Exordium;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.helpers.PotionHelper;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.monsters.MonsterInfo;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import spireTogether.SpireTogetherMod;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;

import bradaVex.Network.MessageReceiver;
import velbezo.VelbeZoMod;
import velbezo.util.CustomActions.itemstuff.EnumClass;
import velbezo.util.CustomActions.itemstuff.ItemSetupAction;
import velbezo.util.SkulNetworkMessages.SkulAnalyzer;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Loader starts the three packs and their content is registered with its strings and art. */
public class LoaderStartTest extends PackTest {
    @Test
    public void registersEachPacksContentUnderItsIdWithItsLocalizedName() {
        assertEquals("Drain Systems", CardLibrary.getCard("fendeVel:DrainSystems").name);
        assertEquals("Chaos Chains", CardLibrary.getCard("bradaVex:ChaosChains").name);
        assertEquals("Second Wind", CardLibrary.getCard("velbezo:SecondWind").name);
        // The cards marked to be left out stay out of the pool.
        assertFalse(CardLibrary.cards.containsKey("bradaVex:DeepCut"));

        // A relic without its own art still has an image.
        AbstractRelic wideShield = RelicLibrary.getRelic("fendeVel:WideShield");
        assertEquals("Wide Shield", wideShield.name);
        assertNotNull("placeholder art", wideShield.img);
        // Wide Shield is registered to a single color's pool, while Watermelon goes to the shared
        // pool.
        assertEquals(RelicType.RED, BaseMod.relicTypes.get("fendeVel:WideShield"));
        assertEquals(RelicType.SHARED, BaseMod.relicTypes.get("fendeVel:Watermelon"));
        assertEquals("Sympathetic Shard", RelicLibrary.getRelic("bradaVex:SympatheticShard").name);
        assertEquals("Voodoo Doll", RelicLibrary.getRelic("velbezo:VoodooDoll").name);

        assertEquals("Resurrect Potion", PotionHelper.getPotion("fendeVel:ResurrectPotion").name);
        assertEquals("Chain Hex", PotionHelper.getPotion("bradaVex:ChainHex").name);
        assertEquals("Hunter Juice", PotionHelper.getPotion("velbezo:HunterJuice").name);

        assertTrue(BaseMod.events.keySet().containsAll(java.util.Arrays.asList("fendeVel:AbandonedLab", "fendeVel:BurningWood", "fendeVel:Friend")));
        java.util.List<String> elites = new java.util.ArrayList<>();
        // Encounters are stored per act. Only the Exordium elites are collected, by name.
        for (MonsterInfo elite : BaseMod.eliteEncounters.get(Exordium.ID)) elites.add(elite.name);
        assertTrue(elites.containsAll(java.util.Arrays.asList("Nightshade", "GremlinGiga", "velbezo:HeroElite")));
        assertTrue(BaseMod.bossEncounters.get(Exordium.ID).contains("velbezo:DeathKnight"));
        assertEquals("Death Knight", BaseMod.getMonster("velbezo:DeathKnight").monsters.get(0).name);
        assertTrue(BaseMod.cardDynamicVariableMap.keySet().containsAll(java.util.Arrays.asList("fendeVel:ENERGY_DAMAGE", "velbezo:HM", "velbezo:SOUL")));
        assertTrue(BaseMod.saveFields.containsKey("velbezo:HeroElite"));
        assertEquals("Relay", BaseMod.getKeywordTitle("relay"));
        assertNotNull(BaseMod.colors.get(EnumClass.ItemEnums.CARD_COLOR));
        // The item card color is an enum value named `Item_Gold`, and BaseMod has an entry for it.
        assertEquals("Item_Gold", EnumClass.ItemEnums.CARD_COLOR.name());
    }

    @Test
    public void mainPrintsEachPacksRegisteredIdsWithTheirLocalizedNames() {
        // Standard output is redirected to capture what `main` prints, and the `finally` block
        // restores it even if `main` throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Loader.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String s = printed.toString();
        // The packs are printed in order bradaVex, fendeVel, velbezo. The leading newline makes
        // each match the start of a line, not an ID inside another line.
        assertTrue(s.indexOf("\nfendeVel: ") > s.indexOf("bradaVex: ") && s.indexOf("\nvelbezo: ") > s.indexOf("\nfendeVel: "));
        // Each line is the ID, two spaces and the localized name, followed by a newline.
        for (String line : new String[]{"fendeVel:DrainSystems  Drain Systems", "bradaVex:SympatheticShard  Sympathetic Shard", "velbezo:HunterJuice  Hunter Juice"})
            assertTrue(line, s.contains(line + "\n"));
    }

    @Test
    public void subscribesTheNetworkReceiversAndTheBattleAndTurnHooks() {
        boolean bradaVexReceiver = false, velbezoReceiver = false;
        // Each pack's receiver is looked for by type among all subscribers, so other subscribers
        // do not matter.
        for (TiSNetworkMessageSubscriber s : SpireTogetherMod.subscribers) {
            bradaVexReceiver |= s instanceof MessageReceiver;
            velbezoReceiver |= s instanceof SkulAnalyzer;
        }
        assertTrue(bradaVexReceiver && velbezoReceiver);

        // Starting a battle queues the item setup first.
        BaseMod.publishOnBattleStart(AbstractDungeon.getCurrRoom());
        assertTrue(AbstractDungeon.actionManager.actions.get(0) instanceof ItemSetupAction);

        // The team draw counter is static, so it is set to a nonzero value to show that the turn
        // start hook clears it.
        VelbeZoMod.TeamDrawnThisTurn = 7;
        BaseMod.publishOnPlayerTurnStart();
        assertEquals(0, VelbeZoMod.TeamDrawnThisTurn);
    }

    @Test
    public void refusesTheTemplatesDefaultModId() {
        try {
            // Setting the template's mod ID must throw.
            fendeVel.FendeVel.setModID("theDefault");
            // Thrown as an Error rather than a RuntimeException, so the `catch` below cannot
            // swallow it.
            throw new AssertionError("the default ID was taken");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("default ID"));
        } finally {
            // The real ID is restored even if the assertion fails, since other tests read it.
            fendeVel.FendeVel.setModID("fendeVel");
        }
    }
}
