/*
 * Tests the curse cards' triggers rather than their play. The triggers fire when a card is drawn,
 * discarded from the hand, at victory, or at the end of a turn. Each test causes the trigger
 * directly and then lets `run()` resolve the queued actions. Before each test `cat` is marked
 * dead, so any "random other player" pick can only land on `bob`. That makes the receiving piles
 * predictable. The HP checks start from the local player's 80.
 */
package fendeVel.cards;

import com.megacrit.cardcrawl.actions.common.DiscardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import org.junit.Before;
import org.junit.Test;

import spireTogether.network.P2P.P2PPlayer;

import fendeVel.cards.curse.BrokenFaith;
import fendeVel.cards.curse.Distrust;
import fendeVel.cards.curse.Infection;
import fendeVel.cards.curse.OldMaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CurseCardsTest extends CardTestBase {
    /** Bob is the only other player alive, so he is the random pick. */
    @Before
    public void onlyBobLeft() {
        cat.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
    }

    /**
     * Puts the card on top and draws exactly that card, so its on-draw trigger fires; `run()` then
     * resolves what the trigger queued.
     */
    private void draw(String id) {
        player.drawPile.addToTop(card(id, false));
        player.draw(1);
        run();
    }

    @Test
    public void distrustDrawnGivesARandomOtherOneFrailAndOneWeak() {
        draw(Distrust.ID);
        assertEquals(1, bob.GetEntity().getPower("Frail").amount);
        assertEquals(1, bob.GetEntity().getPower("Weakened").amount);
    }

    @Test
    public void infectionDrawnPutsACopyInARandomOthersDiscardPile() {
        draw(Infection.ID);
        assertEquals(Infection.ID, id(bob.discardPile.get(0)));
        // `cat` is dead, so he is never the pick and his discard pile stays empty.
        assertTrue(cat.discardPile.isEmpty());
    }

    @Test
    public void oldMaidDiscardedByHandMovesToAnOthersDeckAndDrawPile() {
        AbstractCard maid = card(OldMaid.ID, false);
        player.masterDeck.addToTop(maid);
        // The hand holds the same instance as the master-deck copy, so discarding it can be
        // matched back to the deck copy, which the test expects to be removed.
        player.hand.addToTop(maid.makeSameInstanceOf());
        // With one card in hand and an amount of 1, the discard takes that card without a
        // selection screen.
        AbstractDungeon.actionManager.addToBottom(new DiscardAction(player, player, 1, false));
        run();
        assertEquals(OldMaid.ID, id(bob.deck.get(0)));
        assertEquals(OldMaid.ID, id(bob.drawPile.get(0)));
        assertTrue(player.masterDeck.isEmpty());
    }

    @Test
    public void oldMaidCostsFiveHpPerCopyInTheDeckAfterAWonCombat() {
        player.masterDeck.addToTop(card(OldMaid.ID, false));
        player.masterDeck.addToTop(card(OldMaid.ID, false));
        player.onVictory();
        // Called by hand right after `onVictory`, as the loader would after the patched method.
        OldMaid.Effect.Postfix();
        // Two copies at 5 HP each: 80 - 10 = 70.
        assertEquals(70, player.currentHealth);
    }

    @Test
    public void brokenFaithInHandAtTheEndOfTurnCostsFiveHp() {
        player.hand.addToTop(card(BrokenFaith.ID, false));
        // Fires each hand card's end-of-turn hook directly instead of ending a real turn: 80 - 5 =
        // 75.
        for (AbstractCard c : player.hand.group) c.triggerOnEndOfPlayerTurn();
        run();
        assertEquals(75, player.currentHealth);
    }
}
