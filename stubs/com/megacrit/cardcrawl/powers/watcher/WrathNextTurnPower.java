// Stand-in for the game engine's WrathNextTurnPower: at the start of the next turn the player
// enters Wrath; then it is gone.
package com.megacrit.cardcrawl.powers.watcher;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.stances.WrathStance;

public class WrathNextTurnPower extends AbstractPower {
    public static final String POWER_ID = "WrathNextTurnPower";

    public WrathNextTurnPower(AbstractCreature owner) {
        this.name = "Anger";
        this.ID = POWER_ID;
        this.owner = owner;
        updateDescription();
    }

    @Override
    public void atStartOfTurn() {
        if (owner == AbstractDungeon.player) addToBot(new ChangeStanceAction(WrathStance.STANCE_ID));
        addToBot(new RemoveSpecificPowerAction(owner, owner, this));
    }

    @Override
    public void updateDescription() {
        description = "At the start of your next turn, enter Wrath.";
    }
}
