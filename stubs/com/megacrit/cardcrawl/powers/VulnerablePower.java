// Stand-in for the game engine's Vulnerable: attack damage taken x1.5; one less each round (not
// the round a monster applied it).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class VulnerablePower extends AbstractPower {
    public static final String POWER_ID = "Vulnerable";
    private boolean justApplied;

    public VulnerablePower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        this.name = "Vulnerable";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        this.justApplied = isSourceMonster;
        updateDescription();
    }

    @Override
    public float atDamageReceive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage * 1.5f : damage;
    }

    @Override
    public void atEndOfRound() {
        if (justApplied) justApplied = false;
        else addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Takes 50% more damage from attacks for " + amount + " turns.";
    }
}
