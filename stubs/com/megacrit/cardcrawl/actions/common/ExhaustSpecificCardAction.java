// Stand-in for the game engine's ExhaustSpecificCardAction: moves one card of a group to the
// player's exhaust pile.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;

public class ExhaustSpecificCardAction extends AbstractGameAction {
    private final AbstractCard targetCard;
    private final CardGroup group;

    public ExhaustSpecificCardAction(AbstractCard targetCard, CardGroup group) {
        this.targetCard = targetCard;
        this.group = group;
        this.actionType = ActionType.EXHAUST;
    }

    @Override
    public void update() {
        if (group.contains(targetCard)) group.moveToExhaustPile(targetCard);
        isDone = true;
    }
}
