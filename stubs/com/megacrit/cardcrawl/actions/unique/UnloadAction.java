// Stand-in for the game engine's UnloadAction: the player discards every non-Attack card in hand.
package com.megacrit.cardcrawl.actions.unique;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.ArrayList;

public class UnloadAction extends AbstractGameAction {
    public UnloadAction(AbstractCreature source) {
        this.source = source;
        this.actionType = ActionType.DISCARD;
    }

    @Override
    public void update() {
        for (AbstractCard c : new ArrayList<>(AbstractDungeon.player.hand.group)) {
            if (c.type == AbstractCard.CardType.ATTACK) continue;
            AbstractDungeon.player.hand.moveToDiscardPile(c);
            c.triggerOnManualDiscard();
        }
        isDone = true;
    }
}
