/*
 * Hands Skul network messages to P2PMessageAnalyzer as if the ally bob had sent them, then checks
 * what the registered SkulAnalyzer does on this client. P2PManager.sent records outgoing messages,
 * so the tests can tell that a received gamble is not sent back out while an own gamble under
 * FullHouse is. VelbeZoMod's static flags and the active skull are cleared after each test because
 * statics outlive the test instance.
 */
package velbezo.network;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import org.junit.After;
import org.junit.Test;

import skulmod.cards.power.SkullPowers.LittleBoneSkull;
import skulmod.cards.skill.LetsKnitTogether;
import skulmod.powers.custompowers.TemporaryMaxHP;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;
import skulmod.util.CustomActions.SkullActions.GambleAction;
import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;
import spireTogether.util.NetworkMessage;
import testsupport.PackTest;
import velbezo.VelbeZoMod;
import velbezo.patches.FullHousePatch;
import velbezo.powers.custompowers.FullHousePower;
import velbezo.powers.custompowers.ManaPower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;
import velbezo.util.SkulNetworkMessages.SkulAnalyzer;
import velbezo.util.SkulNetworkMessages.SkulRequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SkulAnalyzerTest extends PackTest {
    @After
    public void clearStatics() {
        VelbeZoMod.ChainedGamble = false;
        VelbeZoMod.TeamDrawnThisTurn = 0;
        ChooseASkull.ActiveSkull = null;
    }

    /** The host on this client hands over a message Bob sent. */
    private void receive(NetworkMessage m) {
        // senderID is set to bob so that effects aimed back at the sender, such as the harvest
        // heal, land on him.
        m.senderID = bob.id;
        P2PMessageAnalyzer.AnalyzeMessage(m);
    }

    @Test
    public void aGambleMessageRunsThatManyGamblesWithoutMirroringThem() {
        int analyzers = 0;
        // Guards against the analyzer being subscribed more than once.
        for (TiSNetworkMessageSubscriber s : SpireTogetherMod.subscribers) if (s instanceof SkulAnalyzer) analyzers++;
        assertEquals(1, analyzers);
        player.powers.add(new FullHousePower(player, 2));
        // A message of 3 only queues three GambleActions and raises ChainedGamble. FullHouse,
        // called while the flag is up, sends nothing, and running the queue lowers the flag.
        receive(SkulRequests.GambleMsg(3));
        int gambles = 0;
        for (AbstractGameAction a : AbstractDungeon.actionManager.actions) if (a instanceof GambleAction) gambles++;
        assertEquals(3, gambles);
        assertTrue(VelbeZoMod.ChainedGamble);
        FullHousePatch.FriendlyGamble.FullHouse();
        assertTrue(P2PManager.sent.isEmpty());
        run();
        assertFalse(VelbeZoMod.ChainedGamble);
    }

    @Test
    public void fullHouseMirrorsAnOwnGambleToEachAlly() {
        player.powers.add(new FullHousePower(player, 2));
        // A local gamble with ChainedGamble down, followed by the FullHouse hook, sends one
        // message per ally. The one checked asks for 2, the FullHousePower amount.
        new GambleAction().update();
        FullHousePatch.FriendlyGamble.FullHouse();
        assertEquals(2, P2PManager.sent.size());
        assertEquals("SkulGamble", P2PManager.sent.get(1).request);
        assertEquals(2, P2PManager.sent.get(1).object);
    }

    @Test
    public void fortressAndBonepileMessagesGiveBlock() {
        receive(SkulRequests.FortressMsg(5));
        receive(SkulRequests.BonepileMsg(2));
        receive(SkulRequests.HeroBonepileMsg());
        run();
        // Each bonepile, the hero one included, is worth 3 block.
        assertEquals(5 + 2 * 3 + 3, player.currentBlock);
        assertFalse(VelbeZoMod.ChainedFortress);
    }

    @Test
    public void soulAndDrawMessagesCountForThisPlayer() {
        player.powers.add(new UnknownKingPower(player, 1));
        receive(SkulRequests.SoulMsg());
        receive(SkulRequests.DrewCardMsg(2));
        run();
        assertEquals(Integer.valueOf(1), SetEffectFields.ReaperKills.get(player));
        assertEquals(81, player.maxHealth); // 1 Souls
        assertEquals(2, VelbeZoMod.TeamDrawnThisTurn);
        // TeamDrawnThisTurn and the Mana amount both equal the 2 in the draw message.
        assertEquals(2, player.getPower(ManaPower.POWER_ID).amount);
    }

    @Test
    public void harvestAndBackswingHitThisPlayerAndFeedTheSender() {
        bob.GetEntity().currentHealth = 50;
        receive(SkulRequests.DealHarvestMsg(6));
        run();
        // The 6 harvest damage takes this player from 80 to 74 and heals bob by the same 6.
        assertEquals(74, player.currentHealth);
        assertEquals(12, player.currentBlock); // twice the damage taken
        assertEquals(56, bob.GetEntity().currentHealth);
        player.currentBlock = 0;
        receive(SkulRequests.BackswingMsg(10));
        run();
        assertEquals(69, player.currentHealth); // half of 10, under a fifth of 74
        // Bob gains the 5 as TemporaryMaxHP, which raises his max HP to 75.
        assertEquals(5, bob.GetEntity().getPower(TemporaryMaxHP.POWER_ID).amount);
        assertEquals(75, bob.GetEntity().maxHealth);
    }

    @Test
    public void vivianDrawsToTheLimitThenDiscardsHalfAndSwapChangesSkull() {
        // Twelve cards cover a draw up to the ten-card hand limit, which the discard then halves
        // to five in hand and five discarded.
        for (int i = 0; i < 12; i++) player.drawPile.addToTop(new LetsKnitTogether());
        receive(SkulRequests.VivianMsg());
        run();
        assertEquals(5, player.hand.size());
        assertEquals(5, player.discardPile.size());
        LittleBoneSkull skull = new LittleBoneSkull();
        // As the only skull card in the master deck, it becomes the active skull after the swap
        // message.
        player.masterDeck.addToTop(skull);
        receive(SkulRequests.SwapMsg());
        run();
        assertSame(skull, ChooseASkull.ActiveSkull);
    }
}
