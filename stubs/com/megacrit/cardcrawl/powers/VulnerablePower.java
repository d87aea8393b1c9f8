// Stand-in for the game engine's Vulnerable: attack damage taken x1.5; it wears off (WearingOffDebuff).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class VulnerablePower extends WearingOffDebuff {
    public static final String POWER_ID = "Vulnerable";

    public VulnerablePower(AbstractCreature owner, int amount, boolean isSourceMonster) {
        super(POWER_ID, "Vulnerable", owner, amount, isSourceMonster);
    }

    @Override
    public float atDamageReceive(float damage, DamageInfo.DamageType type) {
        // This is fixed at x1.5; the game's multiplier also changes with certain relics the player
        // holds.
        return type == DamageInfo.DamageType.NORMAL ? damage * 1.5f : damage;
    }

    @Override
    public void updateDescription() {
        description = "Takes 50% more damage from attacks for " + amount + " turns.";
    }
}
