// Stand-in for the game engine's RelicAboveCreatureAction: shows a relic over a creature (nothing).
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.relics.AbstractRelic;

public class RelicAboveCreatureAction extends AbstractGameAction {
    public RelicAboveCreatureAction(AbstractCreature target, AbstractRelic relic) {
        this.target = target;
        this.actionType = ActionType.TEXT;
    }

    @Override
    public void update() {
        // Shows nothing; the game flashes the relic above the creature.
        isDone = true;
    }
}
