// Stand-in for the Unchained mod's AbstractDynamicBoosterPackCard: the base of its booster pack cards; nothing of its own.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;

public abstract class AbstractDynamicBoosterPackCard extends AbstractCard {
    public AbstractDynamicBoosterPackCard(String id, String name, String imgUrl, int cost, String rawDescription, CardType type, CardColor color, CardRarity rarity, CardTarget target) {
        super(id, name, imgUrl, cost, rawDescription, type, color, rarity, target);
    }
}
