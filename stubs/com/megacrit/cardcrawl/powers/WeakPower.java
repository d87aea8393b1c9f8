// Stand-in for the game engine's Weakened: attack damage dealt x0.75; it wears off (WearingOffDebuff).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class WeakPower extends WearingOffDebuff {
    public static final String POWER_ID = "Weakened";

    public WeakPower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        super(POWER_ID, "Weak", owner, amount, isSourceMonster);
    }

    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        // This is fixed at x0.75; the game's multiplier also changes with a certain relic the
        // player holds.
        return type == DamageInfo.DamageType.NORMAL ? damage * 0.75f : damage;
    }

    @Override
    public void updateDescription() {
        description = "Deals 25% less attack damage for " + amount + " turns.";
    }
}
