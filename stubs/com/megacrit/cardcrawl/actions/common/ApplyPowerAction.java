// Stand-in for the game engine's ApplyPowerAction: gives a creature a power, stacking it onto one
// of the same ID; Artifact stops a debuff; the target's and source's power hooks are told.
package com.megacrit.cardcrawl.actions.common;

import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.OnReceivePowerPower;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;
import java.util.Collections;

public class ApplyPowerAction extends AbstractGameAction {
    private AbstractPower powerToApply;

    /**
     * isFast is ignored: the whole action runs in one update, where the game waits out a duration.
     */
    public ApplyPowerAction(AbstractCreature target, AbstractCreature source, AbstractPower powerToApply, int stackAmount, boolean isFast, AttackEffect effect) {
        setValues(target, source, stackAmount);
        this.powerToApply = powerToApply;
        this.attackEffect = effect;
        this.actionType = ActionType.POWER;
    }

    public ApplyPowerAction(AbstractCreature target, AbstractCreature source, AbstractPower powerToApply, int stackAmount) {
        this(target, source, powerToApply, stackAmount, false, AttackEffect.NONE);
    }

    public ApplyPowerAction(AbstractCreature target, AbstractCreature source, AbstractPower powerToApply) {
        this(target, source, powerToApply, powerToApply.amount);
    }

    @Override
    public void update() {
        isDone = true;
        if (target == null || target.isDeadOrEscaped()) return;
        for (AbstractPower p : new ArrayList<>(target.powers))
            if (p instanceof OnReceivePowerPower && !((OnReceivePowerPower) p).onReceivePower(powerToApply, target, source)) return;
        if (source != null) for (AbstractPower p : new ArrayList<>(source.powers)) p.onApplyPower(powerToApply, target, source);
        // The game also checks relics such as Ginger and Turnip before this; no relic is asked
        // here.
        AbstractPower artifact = target.getPower("Artifact");
        if (artifact != null && powerToApply.type == AbstractPower.PowerType.DEBUFF) {
            artifact.onSpecificTrigger();
            return;
        }
        AbstractPower existing = target.getPower(powerToApply.ID);
        if (existing != null) {
            existing.stackPower(amount);
            existing.updateDescription();
        } else {
            target.addPower(powerToApply);
            Collections.sort(target.powers);
            powerToApply.onInitialApplication();
        }
    }
}
