// Stand-in for the game engine's NoBlockPower: no block can be gained; one less each round (not
// the round a monster applied it).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class NoBlockPower extends AbstractPower {
    public static final String POWER_ID = "NoBlockPower";
    private boolean justApplied;

    public NoBlockPower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        this.name = "No Block";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        this.justApplied = isSourceMonster;
        updateDescription();
    }

    @Override
    public float modifyBlock(float blockAmount) {
        return 0f;
    }

    @Override
    public void atEndOfRound() {
        if (justApplied) justApplied = false;
        else addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Cannot gain block for " + amount + " turns.";
    }
}
