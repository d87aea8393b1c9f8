/*
 * Tests the relay cards, with cardRoll pinning the card RNG so that every chance-based pass or
 * drop is decided by the test. Covers the roll threshold, Demonic Siphon's broadcast, Glyph Bauble
 * passing between allies, and Tethered Heart. The Tethered Heart flag is static and is cleared
 * before each test so that a leftover true cannot suppress a share.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.CardLibrary;

import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;


import bradaVex.patches.MultiplayerRelayPatch;
import bradaVex.powers.TetheredHeartMusePower;
import bradaVex.powers.TetheredHeartPower;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RelayCardsTest extends UnchainedCardTest {
    @Before
    public void clearFlag() {
        MultiplayerRelayPatch.relayGivenOverTetheredHeart = false;
    }

    @Test
    public void theRelayCardBaseRollsPercentOutOf100() {
        CustomMultiplayerDynamicRelayCard card = (CustomMultiplayerDynamicRelayCard) CardLibrary.getCopy(GlyphBauble.ID);
        // roll(p) succeeds only when the pinned value is below p: at 0, roll(0) fails and roll(1)
        // passes; at 99, roll(99) fails and roll(100) passes.
        cardRoll(0);
        assertFalse(card.roll(0));
        assertTrue(card.roll(1));
        cardRoll(99);
        assertFalse(card.roll(99));
        assertTrue(card.roll(100));
    }

    @Test
    public void demonicSiphonSendsRelayedDamageToEachOtherAndGivesYouRelayForThem() {
        play(CardLibrary.getCopy(DemonicSiphon.ID), null);
        // The player keeps 12 relay while the message broadcasts 6 relayed damage to everyone,
        // since a null target means no single recipient.
        assertEquals(12, relay(player));
        NetworkMessage m = P2PManager.sent.get(0);
        assertEquals(MultiplayerRelayPatch.MultiplayerGainRelayedDamageAction, m.request);
        assertNull(m.targetID);
        assertEquals(6, ((Object[]) m.object)[0]);
        assertEquals(1, player.exhaustPile.size());
    }

    @Test
    public void glyphBaubleGivesRelayOnAMonsterAndOnAnAllyDropsOnItsSecondNumber() {
        // Played on a monster, the card simply gives its 4 relay.
        play(CardLibrary.getCopy(GlyphBauble.ID), monster);
        assertEquals(4, relay(player));

        // 85 is past the 80% kept of a first pass (drop chance 20): it drops and exhausts.
        cardRoll(85);
        play(CardLibrary.getCopy(GlyphBauble.ID), bob.GetEntity());
        // The dropped card never reaches Bob's hand; one visual effect is queued, and the exhaust
        // pile now holds the first bauble and the dropped one.
        assertEquals(0, bob.hand.size());
        assertEquals(1, AbstractDungeon.effectList.size());
        assertEquals(2, player.exhaustPile.size());

        // 79 is under the 80 kept, so the bauble passes: Bob gets a copy with magic doubled from 4
        // to 8 and its drop chance raised from 20 to 30.
        cardRoll(79);
        play(CardLibrary.getCopy(GlyphBauble.ID), bob.GetEntity());
        GlyphBauble passed = (GlyphBauble) bob.hand.get(0).ToStandard();
        assertEquals(8, passed.magicNumber);
        assertEquals(30, passed.secondMagicNumber);
        // A passed bauble is not exhausted, so the count stays at 2.
        assertEquals(2, player.exhaustPile.size());

        // Bob's pass goes at 70%; upgraded, the drop chance grows by 5.
        cardRoll(69);
        passed.upgrade();
        play(passed, cat.GetEntity());
        GlyphBauble again = (GlyphBauble) cat.hand.get(0).ToStandard();
        // Passed on again, the magic number doubles once more, from 8 to 16.
        assertEquals(16, again.magicNumber);
        assertEquals(35, again.secondMagicNumber);
    }

    @Test
    public void tetheredHeartTiesYouToTheMuse() {
        play(CardLibrary.getCopy(TetheredHeart.ID), bob.GetEntity());
        // Both sides carry the same 25, and the player's power ID is suffixed with the muse's id.
        assertEquals(25, amount(player, TetheredHeartPower.POWER_ID + bob.id));
        assertEquals(25, amount(bob.GetEntity(), TetheredHeartMusePower.POWER_ID));
    }
}
