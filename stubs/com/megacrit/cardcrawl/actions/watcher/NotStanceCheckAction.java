// Stand-in for the game engine's NotStanceCheckAction: runs the action next unless the player is
// in that stance.
package com.megacrit.cardcrawl.actions.watcher;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class NotStanceCheckAction extends AbstractGameAction {
    private final String stanceToCheck;
    private final AbstractGameAction actionToBuffer;

    public NotStanceCheckAction(String stanceToCheck, AbstractGameAction actionToBuffer) {
        this.stanceToCheck = stanceToCheck;
        this.actionToBuffer = actionToBuffer;
        this.actionType = ActionType.WAIT;
    }

    @Override
    public void update() {
        if (!AbstractDungeon.player.stance.ID.equals(stanceToCheck)) addToTop(actionToBuffer);
        isDone = true;
    }
}
