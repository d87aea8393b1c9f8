// Stand-in for the game engine's MakeTempCardInDiscardAction: copies of a card go to the discard pile.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class MakeTempCardInDiscardAction extends AbstractGameAction {
    private final AbstractCard c;

    public MakeTempCardInDiscardAction(AbstractCard card, int amount) {
        this.c = card;
        this.amount = amount;
        this.actionType = ActionType.CARD_MANIPULATION;
    }

    @Override
    public void update() {
        // Unlike the game, Master Reality does not upgrade these copies.
        for (int i = 0; i < amount; i++) AbstractDungeon.player.discardPile.addToTop(c.makeStatEquivalentCopy());
        isDone = true;
    }
}
