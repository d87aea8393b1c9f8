// Stand-in for the game engine's DrawCardAction: the player draws that many cards.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class DrawCardAction extends AbstractGameAction {
    public DrawCardAction(AbstractCreature source, int amount) {
        setValues(AbstractDungeon.player, source, amount);
        this.actionType = ActionType.DRAW;
    }

    public DrawCardAction(int amount) {
        this(null, amount);
    }

    @Override
    public void update() {
        // Unlike the game, this skips the No Draw check and the reshuffle.
        if (amount > 0) AbstractDungeon.player.draw(amount);
        isDone = true;
    }
}
