// Stand-in for the game engine's DamageAction: one hit of the given DamageInfo on the target.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class DamageAction extends AbstractGameAction {
    private DamageInfo info;

    public DamageAction(AbstractCreature target, DamageInfo info, AttackEffect effect) {
        setValues(target, info.owner, info.base);
        this.info = info;
        this.attackEffect = effect;
        this.actionType = ActionType.DAMAGE;
    }

    public DamageAction(AbstractCreature target, DamageInfo info) {
        this(target, info, AttackEffect.NONE);
    }

    /** Reads `info` when it runs (a patch may have changed it), then hits the target. */
    @Override
    public void update() {
        // Hits in one update with no effect; the game also cancels a non-thorns hit when the
        // source is dying.
        if (target != null && !target.isDeadOrEscaped()) target.damage(info);
        isDone = true;
    }
}
