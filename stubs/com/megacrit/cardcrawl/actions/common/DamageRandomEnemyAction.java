// Stand-in for the game engine's DamageRandomEnemyAction: the given damage on a random living monster.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class DamageRandomEnemyAction extends AbstractGameAction {
    private final DamageInfo info;

    public DamageRandomEnemyAction(DamageInfo info, AttackEffect effect) {
        this.info = info;
        this.source = info.owner;
        this.attackEffect = effect;
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update() {
        target = AbstractDungeon.getMonsters().getRandomMonster(null, true, AbstractDungeon.cardRandomRng);
        if (target != null) target.damage(info);
        // attackEffect is never shown here; the game flashes it on the target.
        isDone = true;
    }
}
