// Stand-in for the game engine's DamageAllEnemiesAction: hits every living monster, each with its
// own damage (from a base amount through the powers, or from a given matrix).
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

public class DamageAllEnemiesAction extends AbstractGameAction {
    private final int[] damage;
    private final DamageInfo.DamageType damageType;

    /** Damage per monster as given, indexed like the room's monster list. */
    public DamageAllEnemiesAction(AbstractCreature source, int[] amount, DamageInfo.DamageType type, AttackEffect effect) {
        this.source = source;
        this.damage = amount;
        this.damageType = type;
        this.attackEffect = effect;
        this.actionType = ActionType.DAMAGE;
    }

    /** One base amount, changed for each monster by the source's and its powers. */
    public DamageAllEnemiesAction(AbstractCreature source, int baseDamage, DamageInfo.DamageType type, AttackEffect effect) {
        // Powers are applied when update runs, where the game builds the damage matrix in the
        // constructor.
        this(source, (int[]) null, type, effect);
        this.amount = baseDamage;
    }

    @Override
    public void update() {
        ArrayList<AbstractMonster> monsters = new ArrayList<>(AbstractDungeon.getMonsters().monsters);
        for (int i = 0; i < monsters.size(); i++) {
            AbstractMonster m = monsters.get(i);
            if (m.isDeadOrEscaped()) continue;
            DamageInfo info;
            if (damage != null) {
                info = new DamageInfo(source, damage[i], damageType);
            } else {
                info = new DamageInfo(source, amount, damageType);
                info.applyPowers(source, m);
            }
            m.damage(info);
        }
        // The game also clears post-combat actions once every monster is basically dead; nothing
        // is cleared here.
        isDone = true;
    }
}
