// Stand-in for the game engine's Dexterity: adds its amount to block gained; may go negative (then
// a debuff); gone at 0.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class DexterityPower extends AbstractPower {
    public static final String POWER_ID = "Dexterity";

    public DexterityPower(AbstractCreature owner, int amount) {
        this.name = "Dexterity";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.canGoNegative = true;
        updateDescription();
    }

    @Override
    public void stackPower(int stackAmount) {
        amount += stackAmount;
        if (amount == 0) addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        updateDescription();
    }

    @Override
    public void reducePower(int reduceAmount) {
        stackPower(-reduceAmount);
    }

    @Override
    public float modifyBlock(float blockAmount) {
        return Math.max(0f, blockAmount + amount);
    }

    /** Also sets the type: a negative amount is a debuff. */
    @Override
    public void updateDescription() {
        type = amount < 0 ? PowerType.DEBUFF : PowerType.BUFF;
        description = "Gain " + amount + " more block from cards.";
    }
}
