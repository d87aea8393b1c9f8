// Stand-in for the game engine's DiscardSpecificCardAction: moves one card from the hand to the
// discard pile.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class DiscardSpecificCardAction extends AbstractGameAction {
    private final AbstractCard targetCard;

    public DiscardSpecificCardAction(AbstractCard targetCard) {
        this.targetCard = targetCard;
        this.actionType = ActionType.DISCARD;
    }

    @Override
    public void update() {
        // Unlike the game, triggerOnManualDiscard is not called here.
        if (AbstractDungeon.player.hand.contains(targetCard)) AbstractDungeon.player.hand.moveToDiscardPile(targetCard);
        isDone = true;
    }
}
