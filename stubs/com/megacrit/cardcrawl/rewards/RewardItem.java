// Stand-in for the game engine's RewardItem: gold, a relic, a potion or cards.
package com.megacrit.cardcrawl.rewards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

public class RewardItem {
    public enum RewardType { CARD, GOLD, RELIC, POTION }

    public RewardType type;
    public int goldAmt;
    public AbstractRelic relic;
    public AbstractPotion potion;
    public ArrayList<AbstractCard> cards = new ArrayList<>();

    public RewardItem(int gold) {
        type = RewardType.GOLD;
        goldAmt = gold;
    }

    public RewardItem(AbstractRelic relic) {
        type = RewardType.RELIC;
        this.relic = relic;
    }

    public RewardItem(AbstractPotion potion) {
        type = RewardType.POTION;
        this.potion = potion;
    }

    /**
     * The game fills the card list from the dungeon's reward roll; here it stays empty.
     */
    public RewardItem() {
        type = RewardType.CARD;
    }
}
