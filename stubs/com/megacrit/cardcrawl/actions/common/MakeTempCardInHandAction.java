// Stand-in for the game engine's MakeTempCardInHandAction: copies of a card go to the hand.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class MakeTempCardInHandAction extends AbstractGameAction {
    private final AbstractCard c;

    public MakeTempCardInHandAction(AbstractCard card, int amount, boolean isOtherCardInCenter) {
        this.c = card;
        this.amount = amount;
        this.actionType = ActionType.CARD_MANIPULATION;
    }

    public MakeTempCardInHandAction(AbstractCard card, int amount) {
        this(card, amount, true);
    }

    public MakeTempCardInHandAction(AbstractCard card) {
        this(card, 1);
    }

    @Override
    public void update() {
        // The game sends copies past a ten-card hand to the discard pile; here all go to
        // addToHand.
        for (int i = 0; i < amount; i++) AbstractDungeon.player.hand.addToHand(c.makeStatEquivalentCopy());
        isDone = true;
    }
}
