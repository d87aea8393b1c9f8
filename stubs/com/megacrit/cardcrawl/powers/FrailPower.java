// Stand-in for the game engine's Frail: block gained x0.75; one less each round (not the round a
// monster applied it).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class FrailPower extends AbstractPower {
    public static final String POWER_ID = "Frail";
    private boolean justApplied;

    public FrailPower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        this.name = "Frail";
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
        return blockAmount * 0.75f;
    }

    @Override
    public void atEndOfRound() {
        if (justApplied) justApplied = false;
        else addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Gains 25% less block for " + amount + " turns.";
    }
}
