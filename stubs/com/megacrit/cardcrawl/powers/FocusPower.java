// Stand-in for the game engine's Focus: raises the player's orbs' passive amounts (AbstractOrb
// reads it) (SignedStatPower).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

public class FocusPower extends SignedStatPower {
    public static final String POWER_ID = "Focus";

    public FocusPower(AbstractCreature owner, int amount) {
        super(POWER_ID, owner, amount);
    }

    @Override
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);
        refreshOrbs();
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

    @Override
    public void updateDescription() {
        super.updateDescription();
        description = "Orbs are " + amount + " stronger.";
    }
}
