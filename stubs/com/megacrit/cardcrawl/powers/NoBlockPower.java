// Stand-in for the game engine's NoBlockPower: no block can be gained; it wears off (WearingOffDebuff).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class NoBlockPower extends WearingOffDebuff {
    public static final String POWER_ID = "NoBlockPower";

    public NoBlockPower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        super(POWER_ID, "No Block", owner, amount, isSourceMonster);
    }

    @Override
    public float modifyBlock(float blockAmount) {
        // The game zeroes block in modifyBlockLast, after every other block change; as modifyBlock
        // here, its result can depend on the order of the powers.
        return 0f;
    }

    @Override
    public void updateDescription() {
        description = "Cannot gain block for " + amount + " turns.";
    }
}
