// Stand-in for the game engine's GainEnergyAction: the player gains energy for this turn.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class GainEnergyAction extends AbstractGameAction {
    public GainEnergyAction(int amount) {
        setValues(AbstractDungeon.player, AbstractDungeon.player, amount);
        this.actionType = ActionType.ENERGY;
    }

    @Override
    public void update() {
        AbstractDungeon.player.gainEnergy(amount);
        isDone = true;
    }
}
