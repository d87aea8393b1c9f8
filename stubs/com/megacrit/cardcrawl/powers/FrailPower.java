// Stand-in for the game engine's Frail: block gained x0.75; it wears off (WearingOffDebuff).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class FrailPower extends WearingOffDebuff {
    public static final String POWER_ID = "Frail";

    public FrailPower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        super(POWER_ID, "Frail", owner, amount, isSourceMonster);
    }

    @Override
    public float modifyBlock(float blockAmount) {
        return blockAmount * 0.75f;
    }

    @Override
    public void updateDescription() {
        description = "Gains 25% less block for " + amount + " turns.";
    }
}
