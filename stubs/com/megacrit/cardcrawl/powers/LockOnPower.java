// Stand-in for the game engine's Lock-On: orbs deal 50% more damage to its owner (the orbs check
// it); one less each round.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class LockOnPower extends AbstractPower {
    public static final String POWER_ID = "Lockon";

    public LockOnPower(AbstractCreature owner, int amount) {
        this.name = "Lock-On";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        updateDescription();
    }

    @Override
    public void atEndOfRound() {
        addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Orbs deal 50% more damage to it for " + amount + " turns.";
    }
}
