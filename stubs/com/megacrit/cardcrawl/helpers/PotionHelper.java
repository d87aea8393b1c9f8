// Stand-in for the game engine's PotionHelper: every registered potion.
package com.megacrit.cardcrawl.helpers;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import java.util.LinkedHashMap;

public class PotionHelper {
    public static LinkedHashMap<String, AbstractPotion> potions = new LinkedHashMap<>();

    public static void add(AbstractPotion potion) {
        potions.put(potion.ID, potion);
    }

    public static AbstractPotion getPotion(String id) {
        AbstractPotion p = potions.get(id);
        return p == null ? null : p.makeCopy();
    }

    /**
     * Picks among all registered potions, while the game's pool follows the player's class.
     */
    public static AbstractPotion getRandomPotion() {
        if (potions.isEmpty()) return null;
        int i = AbstractDungeon.potionRng.random(potions.size() - 1);
        return potions.values().toArray(new AbstractPotion[0])[i].makeCopy();
    }
}
