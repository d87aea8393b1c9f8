// Stand-in for the game engine's Draw Reduction: the player's turn draw is 1 smaller while it
// lasts; one less each round.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class DrawReductionPower extends AbstractPower {
    public static final String POWER_ID = "Draw Reduction";

    public DrawReductionPower(AbstractCreature owner, int amount) {
        this.name = "Draw Down";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        updateDescription();
    }

    @Override
    public void onInitialApplication() {
        if (owner instanceof AbstractPlayer) ((AbstractPlayer) owner).gameHandSize--;
    }

    @Override
    public void onRemove() {
        if (owner instanceof AbstractPlayer) ((AbstractPlayer) owner).gameHandSize++;
    }

    @Override
    public void atEndOfRound() {
        addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Draw 1 less card for " + amount + " turns.";
    }
}
