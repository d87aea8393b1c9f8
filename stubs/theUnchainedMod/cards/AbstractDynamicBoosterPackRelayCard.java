// Stand-in for the Unchained mod's AbstractDynamicBoosterPackRelayCard: the base of its booster pack card that deals in Relays; nothing of its own.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;

public abstract class AbstractDynamicBoosterPackRelayCard extends AbstractCard {
    public AbstractDynamicBoosterPackRelayCard(String id, String name, String imgUrl, int cost, String rawDescription, CardType type, CardColor color, CardRarity rarity, CardTarget target) {
        super(id, name, imgUrl, cost, rawDescription, type, color, rarity, target);
    }
}
