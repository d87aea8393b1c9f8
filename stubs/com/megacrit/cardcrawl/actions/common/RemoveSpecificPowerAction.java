// Stand-in for the game engine's RemoveSpecificPowerAction: takes a power (by ID or the object)
// off the creature and runs its onRemove.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class RemoveSpecificPowerAction extends AbstractGameAction {
    private final String powerToRemove;
    private final AbstractPower powerInstance;

    public RemoveSpecificPowerAction(AbstractCreature owner, AbstractCreature source, String powerToRemove) {
        setValues(owner, source);
        this.powerToRemove = powerToRemove;
        this.powerInstance = null;
        this.actionType = ActionType.DEBUFF;
    }

    public RemoveSpecificPowerAction(AbstractCreature owner, AbstractCreature source, AbstractPower powerInstance) {
        setValues(owner, source);
        this.powerToRemove = powerInstance.ID;
        this.powerInstance = powerInstance;
        this.actionType = ActionType.DEBUFF;
    }

    @Override
    public void update() {
        isDone = true;
        if (target == null) return;
        AbstractPower p = powerInstance != null && target.powers.contains(powerInstance) ? powerInstance : target.getPower(powerToRemove);
        if (p == null) return;
        // Unlike the game, this shows no power-expire text and skips AbstractDungeon.onModifyPower
        // after removing the power.
        target.powers.remove(p);
        p.onRemove();
    }
}
