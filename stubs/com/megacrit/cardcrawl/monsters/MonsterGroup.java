// Stand-in for the game engine's MonsterGroup: the monsters of a fight.
package com.megacrit.cardcrawl.monsters;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.random.Random;

import java.util.ArrayList;
import java.util.Arrays;

public class MonsterGroup {
    public ArrayList<AbstractMonster> monsters = new ArrayList<>();

    public MonsterGroup(AbstractMonster... input) {
        monsters.addAll(Arrays.asList(input));
    }

    public boolean areMonstersBasicallyDead() {
        for (AbstractMonster m : monsters) if (!m.isDying && !m.isEscaping && m.currentHealth > 0) return false;
        return true;
    }

    public AbstractMonster getRandomMonster(boolean aliveOnly) {
        return getRandomMonster(null, aliveOnly, AbstractDungeon.monsterRng);
    }

    public AbstractMonster getRandomMonster(AbstractMonster exception, boolean aliveOnly, Random rng) {
        ArrayList<AbstractMonster> pool = new ArrayList<>();
        for (AbstractMonster m : monsters)
            if (m != exception && (!aliveOnly || !m.isDeadOrEscaped())) pool.add(m);
        return pool.isEmpty() ? null : pool.get(rng.random(pool.size() - 1));
    }
}
