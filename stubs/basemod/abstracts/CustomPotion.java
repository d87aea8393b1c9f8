// Stand-in for the modding library's CustomPotion: the base of a mod's potions.
package basemod.abstracts;

import com.megacrit.cardcrawl.potions.AbstractPotion;

public abstract class CustomPotion extends AbstractPotion {
    public CustomPotion(String name, String id, PotionRarity rarity, PotionSize size, PotionColor color) {
        super(name, id, rarity, size, color);
    }
}
