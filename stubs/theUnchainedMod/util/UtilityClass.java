// Stand-in for the Unchained mod's UtilityClass: picks a random registered common Attack of any color.
package theUnchainedMod.util;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.CardLibrary;

import java.util.ArrayList;

public class UtilityClass {
    /** A registered common Attack of any color (not a healing card), or null when there is none. */
    public static AbstractCard returnTrulyRandomCommonAttackCardInCombat() {
        ArrayList<AbstractCard> pool = new ArrayList<>();
        for (AbstractCard c : CardLibrary.getAllCards())
            if (c.rarity == AbstractCard.CardRarity.COMMON && c.type == AbstractCard.CardType.ATTACK && !c.hasTag(AbstractCard.CardTags.HEALING)) pool.add(c);
        return pool.isEmpty() ? null : pool.get(AbstractDungeon.cardRandomRng.random(pool.size() - 1));
    }
}
