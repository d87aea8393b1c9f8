/*
 * Fills the hand up to the hand-size limit, then has the player discard half of the resulting
 * hand, rounded down.
 */
package velbezo.util.CustomActions;

import basemod.BaseMod;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DiscardAction;
import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class VivianAction extends AbstractGameAction {

    private final AbstractPlayer player = AbstractDungeon.player;

    public VivianAction() {
        this.actionType = ActionType.CARD_MANIPULATION;
    }

    public void update() {
        // For example, a limit of 10 with 4 cards in hand draws 6, while a full hand draws 0.
        int DrawNum = BaseMod.MAX_HAND_SIZE - AbstractDungeon.player.hand.size();
        addToBot(new DrawCardAction(DrawNum));
        addToBot(new DiscardHalfHandAction());
        isDone = true;
    }

    /**
     * Queued after the draw, so the size it halves includes the new cards. For example, 9 cards
     * means discarding 4, and 1 card means discarding 0. The false flag lets the player choose
     * which cards go.
     */
    private class DiscardHalfHandAction extends AbstractGameAction {

        @Override
        public void update() {
            if (AbstractDungeon.player.hand.size() > 0) {
                // The empty-hand check skips queuing a discard when there is nothing to halve.
                addToBot(new DiscardAction(player, player, (AbstractDungeon.player.hand.size() / 2), false));
            }
            this.isDone = true;
        }
    }
}
