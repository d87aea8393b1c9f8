/*
 * Tests the Momentum cards against two allies, bob and cat. Cheerleader discards the attacks in
 * hand and gives each ally Momentum for them. Its talk line is picked at random between two
 * phrases. Dancing Partner makes the player the leader and the target the follower. The
 * dancing-partner flag is static and outlives a test, so it is cleared first; a leftover true
 * would stop the next Momentum gain from being passed on.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.cards.AbstractCard.CardType;


import theUnchainedMod.powers.MomentumPower;

import bradaVex.patches.DancingPartnerMomentumPatch;
import bradaVex.powers.DancingPartnerFollowerPower;
import bradaVex.powers.DancingPartnerLeaderPower;
import bradaVex.util.UtilityClass;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MomentumCardsTest extends UnchainedCardTest {
    @Before
    public void clearFlag() {
        DancingPartnerMomentumPatch.momentumGivenOverDancingPartner = false;
    }

    @Test
    public void cheerleaderDiscardsTheAttacksAndGivesEachOther2MomentumPerAttackPlus2Upgraded() {
        // Three attacks and one skill: only the attacks should leave the hand.
        for (int i = 0; i < 3; i++) player.hand.addToTop(new Plain(CardType.ATTACK));
        Plain skill = new Plain();
        player.hand.addToTop(skill);
        play(upgraded(new Cheerleader()), null);
        assertEquals(1, player.hand.size());
        assertTrue(player.hand.contains(skill));
        // The three attacks plus the played Cheerleader itself make up the four cards in the
        // discard pile.
        assertEquals(4, player.discardPile.size());
        // 3 attacks × 2 = 6, plus the upgrade's 2, gives 8 for each ally; the player gets none.
        assertEquals(8, amount(bob.GetEntity(), MomentumPower.POWER_ID));
        assertEquals(8, amount(cat.GetEntity(), MomentumPower.POWER_ID));
        assertEquals(0, amount(player, MomentumPower.POWER_ID));

        // No attack left: not even the upgrade's 2.
        play(upgraded(new Cheerleader()), null);
        assertEquals(8, amount(bob.GetEntity(), MomentumPower.POWER_ID));
    }

    @Test
    public void cheerleaderSaysEachOfItsTwoLinesHalfTheTime() {
        int first = 0;
        // A fair split expects 2000 of 4000 draws; the window 1800..2200 allows ±200, about six
        // standard deviations.
        for (int i = 0; i < 4000; i++)
            if (UtilityClass.GetRandomTalkPhrase(UtilityClass.TalkActionType.Cheerleader).startsWith("Give me")) first++;
        assertTrue("first line " + first + " of 4000", first > 1800 && first < 2200);
    }

    @Test
    public void dancingPartnerMakesYouTheLeaderAndTheTargetYourFollower() {
        play(new DancingPartner(), bob.GetEntity());
        // The leader power's ID carries the follower's id, so each partner gets its own power.
        assertEquals(1, amount(player, DancingPartnerLeaderPower.POWER_ID + bob.id));
        DancingPartnerFollowerPower follower = (DancingPartnerFollowerPower) bob.GetEntity().getPower(DancingPartnerFollowerPower.POWER_ID);
        assertEquals("You", follower.dancingPartnerPlayerName);
    }
}
