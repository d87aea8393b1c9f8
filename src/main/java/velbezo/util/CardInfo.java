/*
 * An immutable holder: every field is final and set once in the constructor. Card classes keep one
 * as a static constant and pass it to BaseCard.
 */
package velbezo.util;

import com.megacrit.cardcrawl.cards.AbstractCard;

/**
 * A card's fixed facts, handed to BaseCard: its ID without the mod prefix, cost, type, target,
 * rarity and color.
 */
public class CardInfo {
    /**
     * The unprefixed name; card classes pass it to VelbeZoMod.makeID to get their full ID.
     */
    public final String baseId;
    /**
     * Soulburn uses -2 here, the game's no-cost value; the other cards here use 0 or 1.
     */
    public final int baseCost;
    public final AbstractCard.CardType cardType;
    public final AbstractCard.CardTarget cardTarget;
    public final AbstractCard.CardRarity cardRarity;
    public final AbstractCard.CardColor cardColor;

    public CardInfo(String baseId, int baseCost, AbstractCard.CardType cardType, AbstractCard.CardTarget cardTarget,
                    AbstractCard.CardRarity cardRarity, AbstractCard.CardColor cardColor) {
        this.baseId = baseId;
        this.baseCost = baseCost;
        this.cardType = cardType;
        this.cardTarget = cardTarget;
        this.cardRarity = cardRarity;
        this.cardColor = cardColor;
    }
}
