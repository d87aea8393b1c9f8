// Stand-in for the game engine's Wrath: attack damage dealt and taken doubles.
package com.megacrit.cardcrawl.stances;

import com.megacrit.cardcrawl.cards.DamageInfo;

/**
 * Entering plays no sound or effect here, unlike the game's Wrath.
 */
public class WrathStance extends AbstractStance {
    public static final String STANCE_ID = "Wrath";

    public WrathStance() {
        ID = STANCE_ID;
        name = "Wrath";
        updateDescription();
    }

    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage * 2f : damage;
    }

    @Override
    public float atDamageReceive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage * 2f : damage;
    }

    @Override
    public void updateDescription() {
        description = "Deal and take double attack damage.";
    }
}
