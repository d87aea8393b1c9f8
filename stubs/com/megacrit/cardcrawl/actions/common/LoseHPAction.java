// Stand-in for the game engine's LoseHPAction: the creature loses HP (HP_LOSS damage, past block).
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class LoseHPAction extends AbstractGameAction {
    public LoseHPAction(AbstractCreature target, AbstractCreature source, int amount) {
        setValues(target, source, amount);
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update() {
        if (!target.isDeadOrEscaped()) target.damage(new DamageInfo(source, amount, DamageInfo.DamageType.HP_LOSS));
        isDone = true;
    }
}
