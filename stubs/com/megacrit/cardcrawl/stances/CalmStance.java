// Stand-in for the game engine's Calm: leaving it gives 2 energy.
package com.megacrit.cardcrawl.stances;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

/**
 * Entering plays no sound or effect here, unlike the game's Calm.
 */
public class CalmStance extends AbstractStance {
    public static final String STANCE_ID = "Calm";

    public CalmStance() {
        ID = STANCE_ID;
        name = "Calm";
        updateDescription();
    }

    @Override
    public void onExitStance() {
        AbstractDungeon.actionManager.addToTop(new GainEnergyAction(2));
    }

    @Override
    public void updateDescription() {
        description = "Upon exiting this stance, gain 2 energy.";
    }
}
