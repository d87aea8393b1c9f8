// Stand-in for the game engine's EvokeOrbAction: the player evokes the oldest orb, that many times.
package com.megacrit.cardcrawl.actions.defect;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class EvokeOrbAction extends AbstractGameAction {
    public EvokeOrbAction(int amount) {
        this.amount = amount;
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update() {
        for (int i = 0; i < amount; i++) AbstractDungeon.player.evokeOrb();
        isDone = true;
    }
}
