// Stand-in helper for the game engine's debuffs that wear off: one less each round, not the round a
// monster applied it.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public abstract class WearingOffDebuff extends AbstractPower {
    private boolean justApplied;

    protected WearingOffDebuff(String id, String name, AbstractCreature owner, int amount, boolean isSourceMonster) {
        this.name = name;
        this.ID = id;
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        this.justApplied = isSourceMonster;
        updateDescription();
    }

    @Override
    public void atEndOfRound() {
        if (justApplied) justApplied = false;
        else addToBot(new ReducePowerAction(owner, owner, this, 1));
    }
}
