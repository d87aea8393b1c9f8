/*
 * Hands messages from Bob to P2PMessageAnalyzer the way the network would deliver them, then
 * checks the local effects. Covered are the don't-share-back flags, gained relay and relayed
 * damage, ChainHex finishing chains, and Deep Cut growth found by uuid. Most handlers only queue
 * actions, so run() drains the queue before the asserts. Both static flags are cleared first so
 * that one test's message cannot carry into the next.
 */
package bradaVex.network;

import com.megacrit.cardcrawl.cards.AbstractCard;

import bradaVex.cards.Extension;
import bradaVex.patches.DancingPartnerMomentumPatch;
import bradaVex.patches.MultiplayerRelayPatch;
import bradaVex.potions.ChainHex;
import bradaVex.powers.HelperChainGainBlockPower;

import org.junit.Before;
import org.junit.Test;

import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.util.NetworkMessage;

import testsupport.PackTest;

import theUnchainedMod.cards.Swirl;
import theUnchainedMod.patches.RelayHelpers;
import theUnchainedMod.powers.StepBackPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages from Bob (id 1) handed to this client's host, as the network delivers them. */
public class MessageReceiverTest extends PackTest {
    @Before
    public void clearFlags() {
        DancingPartnerMomentumPatch.momentumGivenOverDancingPartner = false;
        MultiplayerRelayPatch.relayGivenOverTetheredHeart = false;
    }

    private static void receive(String request, Object value) {
        // The payload goes inside a one-element Object[], and the sender id is 1.
        P2PMessageAnalyzer.AnalyzeMessage(new NetworkMessage(request, new Object[]{value}, 1));
    }

    @Test
    public void theDontShareBackFlagsAreSetOnlyForThePlayerNamed() {
        // A message naming "2" leaves both flags false; only the ones naming "0" below set them.
        receive(DancingPartnerMomentumPatch.NextMomentumReceivedFromDancingPartner, "2");
        receive(MultiplayerRelayPatch.NextRelayReceivedFromHeartPartner, "2");
        assertFalse(DancingPartnerMomentumPatch.momentumGivenOverDancingPartner);
        assertFalse(MultiplayerRelayPatch.relayGivenOverTetheredHeart);
        receive(DancingPartnerMomentumPatch.NextMomentumReceivedFromDancingPartner, "0");
        receive(MultiplayerRelayPatch.NextRelayReceivedFromHeartPartner, "0");
        assertTrue(DancingPartnerMomentumPatch.momentumGivenOverDancingPartner);
        assertTrue(MultiplayerRelayPatch.relayGivenOverTetheredHeart);
    }

    @Test
    public void relayAndRelayedDamageArriveOnTheLocalPlayer() {
        receive(MultiplayerRelayPatch.MultiplayerGainRelayAction, 7);
        receive(MultiplayerRelayPatch.MultiplayerGainRelayedDamageAction, 5);
        // Handling only queues the actions; run() performs them.
        run();
        assertEquals(7, (int) RelayHelpers.currentRelay.get(player));
        // 5 relayed damage takes the player from 80 to 75 health.
        assertEquals(75, player.currentHealth);
    }

    @Test
    public void chainHexMessageFinishesBothKindsOfChain() {
        // Two kinds of chain: Step Back pays 5 block and the block helper chain pays 6, so a
        // single finish message yields 11 block and empties the powers.
        player.powers.add(new StepBackPower(player, 2, 5));
        player.powers.add(new HelperChainGainBlockPower(player, player, 6, AbstractCard.CardType.SKILL));
        receive(ChainHex.ChainHexFinishedChainAction, 1);
        run();
        assertEquals(11, player.currentBlock);
        assertTrue(player.powers.isEmpty());
    }

    @Test
    public void deepCutGrowthReachesEveryCopyWithThatUuid() {
        AbstractCard deck = new Swirl();
        // makeSameInstanceOf keeps the uuid, so one message must reach both the deck copy and the
        // hand copy.
        AbstractCard inHand = deck.makeSameInstanceOf();
        player.masterDeck.addToTop(deck);
        player.hand.addToTop(inHand);
        receive(Extension.UpgradeDeepCutDamage, deck.uuid);
        run();
        for (AbstractCard c : new AbstractCard[]{deck, inHand}) {
            // One growth message leaves both copies with misc 1 and magic 1.
            assertEquals(1, c.misc);
            assertEquals(1, c.magicNumber);
        }
    }
}
