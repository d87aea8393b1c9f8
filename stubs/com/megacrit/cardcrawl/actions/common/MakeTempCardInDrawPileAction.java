// Stand-in for the game engine's MakeTempCardInDrawPileAction: copies of a card go to the draw
// pile, on top or at random spots.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class MakeTempCardInDrawPileAction extends AbstractGameAction {
    private final AbstractCard c;
    private final boolean randomSpot;

    public MakeTempCardInDrawPileAction(AbstractCard card, int amount, boolean randomSpot, boolean autoPosition) {
        this.c = card;
        this.amount = amount;
        this.randomSpot = randomSpot;
        this.actionType = ActionType.CARD_MANIPULATION;
    }

    @Override
    public void update() {
        for (int i = 0; i < amount; i++) {
            // Unlike the game, Master Reality does not upgrade the copy.
            AbstractCard copy = c.makeStatEquivalentCopy();
            if (randomSpot) AbstractDungeon.player.drawPile.addToRandomSpot(copy);
            else AbstractDungeon.player.drawPile.addToTop(copy);
        }
        isDone = true;
    }
}
