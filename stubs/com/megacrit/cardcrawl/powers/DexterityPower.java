// Stand-in for the game engine's Dexterity: adds its amount to block gained (SignedStatPower).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class DexterityPower extends SignedStatPower {
    public static final String POWER_ID = "Dexterity";

    public DexterityPower(AbstractCreature owner, int amount) {
        super(POWER_ID, owner, amount);
    }

    @Override
    public float modifyBlock(float blockAmount) {
        return Math.max(0f, blockAmount + amount);
    }

    @Override
    public void updateDescription() {
        super.updateDescription();
        description = "Gain " + amount + " more block from cards.";
    }
}
