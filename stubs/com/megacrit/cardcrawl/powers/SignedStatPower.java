// Stand-in helper for the game engine's stat powers (Strength, Dexterity, Focus): the amount may go
// negative, which makes it a debuff, and the power is gone at 0.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public abstract class SignedStatPower extends AbstractPower {
    protected SignedStatPower(String id, AbstractCreature owner, int amount) {
        this.name = id;
        this.ID = id;
        this.owner = owner;
        this.amount = amount;
        this.canGoNegative = true;
        updateDescription();
    }

    @Override
    public void stackPower(int stackAmount) {
        // Unlike the game's Strength and Dexterity, the amount is not held within -999 to 999.
        amount += stackAmount;
        if (amount == 0) addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        updateDescription();
    }

    @Override
    public void reducePower(int reduceAmount) {
        stackPower(-reduceAmount);
    }

    /** Sets the type (a negative amount is a debuff); subclasses then set the text. */
    @Override
    public void updateDescription() {
        type = amount < 0 ? PowerType.DEBUFF : PowerType.BUFF;
    }
}
