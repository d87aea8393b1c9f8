// Stand-in for the game engine's RemoveAllBlockAction: the target loses all its block.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class RemoveAllBlockAction extends AbstractGameAction {
    public RemoveAllBlockAction(AbstractCreature target, AbstractCreature source) {
        setValues(target, source);
        this.actionType = ActionType.BLOCK;
    }

    @Override
    public void update() {
        if (target != null) target.loseBlock();
        isDone = true;
    }
}
