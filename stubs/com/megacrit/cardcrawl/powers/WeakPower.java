// Stand-in for the game engine's Weakened: attack damage dealt x0.75; one less each round (not
// the round a monster applied it).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class WeakPower extends AbstractPower {
    public static final String POWER_ID = "Weakened";
    private boolean justApplied;

    public WeakPower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        this.name = "Weak";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        this.justApplied = isSourceMonster;
        updateDescription();
    }

    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage * 0.75f : damage;
    }

    @Override
    public void atEndOfRound() {
        if (justApplied) justApplied = false;
        else addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Deals 25% less attack damage for " + amount + " turns.";
    }
}
