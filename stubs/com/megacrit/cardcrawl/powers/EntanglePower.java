// Stand-in for the game engine's Entangled: no attacks this turn (a marker); gone at the end of
// the player's turn.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class EntanglePower extends AbstractPower {
    public static final String POWER_ID = "Entangled";

    public EntanglePower(AbstractCreature owner) {
        this.name = "Entangled";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = 1;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        updateDescription();
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        if (isPlayer) addToBot(new RemoveSpecificPowerAction(owner, owner, this));
    }

    @Override
    public void updateDescription() {
        description = "You cannot play Attacks this turn.";
    }
}
