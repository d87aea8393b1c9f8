// Stand-in for the game engine's GainBlockAction: the creature gains block.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class GainBlockAction extends AbstractGameAction {
    public GainBlockAction(AbstractCreature target, int amount) {
        setValues(target, target, amount);
        this.actionType = ActionType.BLOCK;
    }

    @Override
    public void update() {
        // Unlike the game, no shield flash is shown here.
        if (target != null && !target.isDeadOrEscaped()) target.addBlock(amount);
        isDone = true;
    }
}
