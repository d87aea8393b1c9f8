/*
 * JUnit tests for team cards, using the player, one monster and two allies, bob and cat, from
 * UnchainedCardTest. Where a card picks a random ally, the tests add the two allies' values
 * together, because which ally gets picked is not fixed. Cards are played through play, upgraded
 * wraps an upgraded copy, and run resolves queued actions before the checks.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.helpers.CardLibrary;

import theUnchainedMod.cards.TradeOffer;

import bradaVex.patches.SpaghettiArmsPatch;
import bradaVex.powers.SpaghettiArmsPower;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllyCardsTest extends UnchainedCardTest {
    @Test
    public void dismantleGivesTheEnemysBlockToARandomOtherOrToAllOthersUpgraded() {
        monster.addBlock(12);
        play(new Dismantle(), monster);
        assertEquals(0, monster.currentBlock);
        // The monster's 12 Block goes to one random other, and the sum holds whichever ally
        // received it.
        assertEquals(12, bob.GetEntity().currentBlock + cat.GetEntity().currentBlock);

        monster.addBlock(5);
        play(upgraded(new Dismantle()), monster);
        assertEquals(0, monster.currentBlock);
        // Upgraded, the 5 Block goes to both allies, so 12 + 5 + 5 = 22 in total, and the player
        // gets none.
        assertEquals(22, bob.GetEntity().currentBlock + cat.GetEntity().currentBlock);
        assertEquals(0, player.currentBlock);
    }

    @Test
    public void spaghettiArmsMakesTheAllysAttacksGiveBlockInstead() {
        play(CardLibrary.getCopy(SpaghettiArms.ID), null);
        // Unupgraded, the power goes to one random ally, so the two amounts add up to 1.
        assertEquals(1, amount(bob.GetEntity(), SpaghettiArmsPower.POWER_ID) + amount(cat.GetEntity(), SpaghettiArmsPower.POWER_ID));

        play(upgraded(CardLibrary.getCopy(SpaghettiArms.ID)), bob.GetEntity());
        assertTrue(bob.hasPower(SpaghettiArmsPower.POWER_ID));

        DamageAction hit = new DamageAction(monster, new DamageInfo(bob.GetEntity(), 6));
        // The patch is applied to the action by hand before update, so the hit from bob gets the
        // SpaghettiArms handling.
        SpaghettiArmsPatch.insertSpaghettiArmsPatch(hit);
        hit.update();
        run();
        // The 6-point hit leaves the monster at 50 health and turns into 6 Block on it.
        assertEquals(50, monster.currentHealth);
        assertEquals(6, monster.currentBlock);
    }

    @Test
    public void tradeCouncilPutsATradeOfferInEachHand() {
        play(upgraded(CardLibrary.getCopy(TradeCouncil.ID)), null);
        // Upgraded, each offer has 7 base Block. Bob's card is read through ToStandard, and cat's
        // hand holds exactly the one card.
        assertEquals(7, player.hand.getTopCard().baseBlock);
        assertEquals(TradeOffer.ID, player.hand.getTopCard().cardID);
        assertEquals(7, bob.hand.get(0).ToStandard().baseBlock);
        assertEquals(1, cat.hand.size());
    }
}
