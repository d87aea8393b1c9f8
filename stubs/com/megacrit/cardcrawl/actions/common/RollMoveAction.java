// Stand-in for the game engine's RollMoveAction: the monster rolls its next move.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class RollMoveAction extends AbstractGameAction {
    private final AbstractMonster monster;

    public RollMoveAction(AbstractMonster monster) {
        this.monster = monster;
    }

    @Override
    public void update() {
        monster.rollMove();
        isDone = true;
    }
}
