// Stand-in for the game engine's Buffer: each charge prevents the next HP loss.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class BufferPower extends AbstractPower {
    public static final String POWER_ID = "Buffer";

    public BufferPower(AbstractCreature owner, int amount) {
        this.name = "Buffer";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount) {
        if (damageAmount <= 0) return damageAmount;
        addToTop(new ReducePowerAction(owner, owner, this, 1));
        return 0;
    }

    @Override
    public void updateDescription() {
        description = "Prevents the next " + amount + " times you would lose HP.";
    }
}
