// Stand-in for the game engine's Mantra: at 10 the player enters Divinity and 10 are spent.
package com.megacrit.cardcrawl.powers.watcher;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.stances.DivinityStance;

public class MantraPower extends AbstractPower {
    public static final String POWER_ID = "Mantra";

    public MantraPower(AbstractCreature owner, int amount) {
        this.name = "Mantra";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    @Override
    public void onInitialApplication() {
        stackPower(0);
    }

    @Override
    public void stackPower(int stackAmount) {
        amount += stackAmount;
        if (amount >= 10) {
            addToTop(new ChangeStanceAction(DivinityStance.STANCE_ID));
            amount -= 10;
            if (amount <= 0) addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        }
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "At 10 Mantra, enter Divinity. (" + amount + ")";
    }
}
