// Stand-in for the game engine's Artifact: each charge stops one debuff (ApplyPowerAction asks it
// through onSpecificTrigger, which spends a charge).
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class ArtifactPower extends AbstractPower {
    public static final String POWER_ID = "Artifact";

    public ArtifactPower(AbstractCreature owner, int amount) {
        this.name = "Artifact";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    @Override
    public void onSpecificTrigger() {
        // This always spends one charge; the game's Artifact removes itself instead when its
        // amount is already 0 or less.
        addToTop(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Negates the next " + amount + " debuffs.";
    }
}
