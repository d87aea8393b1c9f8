// Stand-in for the game engine's SuicideAction: the monster dies.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class SuicideAction extends AbstractGameAction {
    private final AbstractMonster m;

    public SuicideAction(AbstractMonster target) {
        this.m = target;
        this.target = target;
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update() {
        m.currentHealth = 0;
        m.die();
        isDone = true;
    }
}
