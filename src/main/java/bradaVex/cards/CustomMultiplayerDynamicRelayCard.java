/*
 * An abstract card base whose only added behaviour is a percentage roll on the card random stream.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.cards.CustomMultiplayerCard;

/**
 * Base of the pack's Relay cards: a host card whose name and text come from its ID's card strings.
 * The Relay it carries is its magic number, which travels with the card when it is passed on, as
 * does the second magic number (secondMagicNumber and its base come from the host's card).
 */
public abstract class CustomMultiplayerDynamicRelayCard extends CustomMultiplayerCard {

    public CustomMultiplayerDynamicRelayCard(String id, String img, int cost, CardType type, CardColor color, CardRarity rarity, CardTarget target) {
        super(id, img, cost, type, color, rarity, target);
    }

    /** True with a chance of percent in 100 (never at 0 or less, always at 100 or more). */
    public boolean roll(int percent) {
        // random(99) yields 0 to 99 inclusive, which is 100 values. So roll(30) is true for the 30
        // values 0 to 29. Drawing from cardRandomRng ties the outcome to the run's seed.
        return AbstractDungeon.cardRandomRng.random(99) < percent;
    }
}
