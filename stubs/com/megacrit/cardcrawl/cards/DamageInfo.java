// Stand-in for the game engine's DamageInfo: who hits, the base amount and the output after powers.
package com.megacrit.cardcrawl.cards;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;

public class DamageInfo {
    public enum DamageType { NORMAL, THORNS, HP_LOSS }

    public AbstractCreature owner;
    public DamageType type;
    public int base;
    public int output;
    public boolean isModified;

    public DamageInfo(AbstractCreature damageSource, int base, DamageType type) {
        this.owner = damageSource;
        this.type = type;
        this.base = base;
        this.output = base;
    }

    public DamageInfo(AbstractCreature damageSource, int base) {
        this(damageSource, base, DamageType.NORMAL);
    }

    /** The output as the owner's and the target's powers (and the owner's stance) make it. */
    public void applyPowers(AbstractCreature owner, AbstractCreature target) {
        float tmp = base;
        if (type == DamageType.NORMAL) {
            if (owner != null) {
                for (AbstractPower p : owner.powers) tmp = p.atDamageGive(tmp, type);
                if (owner == AbstractDungeon.player && AbstractDungeon.player.stance != null) tmp = AbstractDungeon.player.stance.atDamageGive(tmp, type);
            }
            if (target != null) for (AbstractPower p : target.powers) tmp = p.atDamageReceive(tmp, type);
            if (target == AbstractDungeon.player && AbstractDungeon.player.stance != null) tmp = AbstractDungeon.player.stance.atDamageReceive(tmp, type);
            if (owner != null) for (AbstractPower p : owner.powers) tmp = p.atDamageFinalGive(tmp, type);
            if (target != null) for (AbstractPower p : target.powers) tmp = p.atDamageFinalReceive(tmp, type);
        }
        output = Math.max(0, (int) Math.floor(tmp));
        isModified = output != base;
    }

    /** The player's damage against each monster of the room, modifiers applied unless pure. */
    public static int[] createDamageMatrix(int baseDamage, boolean isPureDamage) {
        ArrayList<AbstractMonster> monsters = AbstractDungeon.getMonsters().monsters;
        int[] retVal = new int[monsters.size()];
        for (int i = 0; i < retVal.length; i++) {
            DamageInfo info = new DamageInfo(AbstractDungeon.player, baseDamage);
            if (!isPureDamage) info.applyPowers(AbstractDungeon.player, monsters.get(i));
            retVal[i] = info.output;
        }
        return retVal;
    }
}
