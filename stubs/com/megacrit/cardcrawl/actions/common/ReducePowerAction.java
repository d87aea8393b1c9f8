// Stand-in for the game engine's ReducePowerAction: lowers a power's amount; at 0 it is removed.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class ReducePowerAction extends AbstractGameAction {
    private final String powerID;
    private final AbstractPower powerInstance;

    public ReducePowerAction(AbstractCreature target, AbstractCreature source, String power, int amount) {
        setValues(target, source, amount);
        this.powerID = power;
        this.powerInstance = null;
        this.actionType = ActionType.REDUCE_POWER;
    }

    public ReducePowerAction(AbstractCreature target, AbstractCreature source, AbstractPower powerInstance, int amount) {
        setValues(target, source, amount);
        this.powerID = null;
        this.powerInstance = powerInstance;
        this.actionType = ActionType.REDUCE_POWER;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractPower p = powerInstance != null ? powerInstance : target.getPower(powerID);
        if (p == null || !target.powers.contains(p)) return;
        if (amount < p.amount) {
            p.reducePower(amount);
            p.updateDescription();
        } else {
            // The game queues this removal on top of the action queue; here it runs at once,
            // inside this update.
            new RemoveSpecificPowerAction(target, source, p).update();
        }
    }
}
