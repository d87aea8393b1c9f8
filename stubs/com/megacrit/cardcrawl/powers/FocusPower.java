// Stand-in for the game engine's Focus: raises the player's orbs' passive amounts (AbstractOrb
// reads it); may go negative (then a debuff); gone at 0.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

public class FocusPower extends AbstractPower {
    public static final String POWER_ID = "Focus";

    public FocusPower(AbstractCreature owner, int amount) {
        this.name = "Focus";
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
        refreshOrbs();
    }

    @Override
    public void reducePower(int reduceAmount) {
        stackPower(-reduceAmount);
    }

    @Override
    public void onInitialApplication() {
        refreshOrbs();
    }

    @Override
    public void onRemove() {
        refreshOrbs();
    }

    private void refreshOrbs() {
        if (owner != null && owner == AbstractDungeon.player) for (AbstractOrb o : AbstractDungeon.player.orbs) o.applyFocus();
    }

    /** Also sets the type: a negative amount is a debuff. */
    @Override
    public void updateDescription() {
        type = amount < 0 ? PowerType.DEBUFF : PowerType.BUFF;
        description = "Orbs are " + amount + " stronger.";
    }
}
