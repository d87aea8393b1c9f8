// Stand-in for the game engine's Strength: adds its amount to attack damage; may go negative (then
// a debuff); gone at 0.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class StrengthPower extends AbstractPower {
    public static final String POWER_ID = "Strength";

    public StrengthPower(AbstractCreature owner, int amount) {
        this.name = "Strength";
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
    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage + amount : damage;
    }

    /** Also sets the type: a negative amount is a debuff. */
    @Override
    public void updateDescription() {
        type = amount < 0 ? PowerType.DEBUFF : PowerType.BUFF;
        description = "Attacks deal " + amount + " more damage.";
    }
}
