// Stand-in for the game engine's Strength: adds its amount to attack damage (SignedStatPower).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class StrengthPower extends SignedStatPower {
    public static final String POWER_ID = "Strength";

    public StrengthPower(AbstractCreature owner, int amount) {
        super(POWER_ID, owner, amount);
    }

    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage + amount : damage;
    }

    @Override
    public void updateDescription() {
        super.updateDescription();
        description = "Attacks deal " + amount + " more damage.";
    }
}
