// Stand-in for the game engine's Poison: at the start of its owner's turn, HP loss equal to the
// amount, then one less.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class PoisonPower extends AbstractPower {
    public static final String POWER_ID = "Poison";
    private final AbstractCreature source;

    public PoisonPower(AbstractCreature owner, AbstractCreature source, int poisonAmt) {
        this.name = "Poison";
        this.ID = POWER_ID;
        this.owner = owner;
        this.source = source;
        this.amount = poisonAmt;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        updateDescription();
    }

    @Override
    public void atStartOfTurn() {
        // The game queues a single poison action that also lowers the amount, and only while the
        // room is in combat with monsters left.
        addToBot(new LoseHPAction(owner, source, amount));
        addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Loses " + amount + " HP at the start of its turn, then 1 less Poison.";
    }
}
