// Stand-in for the game engine's HealAction: the creature heals.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class HealAction extends AbstractGameAction {
    public HealAction(AbstractCreature target, AbstractCreature source, int amount) {
        setValues(target, source, amount);
        this.actionType = ActionType.HEAL;
    }

    @Override
    public void update() {
        target.heal(amount);
        isDone = true;
    }
}
