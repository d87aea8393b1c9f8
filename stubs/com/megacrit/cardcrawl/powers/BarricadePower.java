// Stand-in for the game engine's Barricade: block is not lost at the start of turn (a marker the
// turn flow checks).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class BarricadePower extends AbstractPower {
    public static final String POWER_ID = "Barricade";

    public BarricadePower(AbstractCreature owner) {
        this.name = "Barricade";
        this.ID = POWER_ID;
        this.owner = owner;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "Block is not removed at the start of the turn.";
    }
}
