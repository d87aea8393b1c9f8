// Stand-in for the game engine's Frost orb: the player gains block, the passive amount each end of
// turn and the evoke amount when evoked.
package com.megacrit.cardcrawl.orbs;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class Frost extends AbstractOrb {
    public static final String ORB_ID = "Frost";

    public Frost() {
        ID = ORB_ID;
        name = "Frost";
        baseEvokeAmount = evokeAmount = 5;
        basePassiveAmount = passiveAmount = 2;
        updateDescription();
    }

    @Override
    public void onEndOfTurn() {
        // Block is added at once here, and on evoke below too, while the game queues a
        // block-gaining action for each.
        AbstractDungeon.player.addBlock(passiveAmount);
    }

    @Override
    public void onEvoke() {
        AbstractDungeon.player.addBlock(evokeAmount);
    }

    @Override
    public void updateDescription() {
        description = "Passive: at the end of turn, gain " + passiveAmount + " block. Evoke: gain " + evokeAmount + " block.";
    }

    @Override
    public AbstractOrb makeCopy() {
        return new Frost();
    }

    @Override
    public void playChannelSFX() {
    }
}
