// Stand-in for the game engine's CardGroup: a list of cards (hand, piles, deck) and the moves
// between the player's groups.
package com.megacrit.cardcrawl.cards;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.random.Random;

import java.util.ArrayList;

/**
 * Only relics' onExhaust hooks are missing from moveToExhaustPile here, while the game runs them
 * along with the powers' ones when a card is exhausted.
 */
public class CardGroup {
    public enum CardGroupType { DRAW_PILE, MASTER_DECK, HAND, DISCARD_PILE, EXHAUST_PILE, UNSPECIFIED }

    public ArrayList<AbstractCard> group = new ArrayList<>();
    public CardGroupType type;

    public CardGroup(CardGroupType type) {
        this.type = type;
    }

    public void addToTop(AbstractCard c) {
        group.add(c);
    }

    public void addToBottom(AbstractCard c) {
        group.add(0, c);
    }

    public void addToHand(AbstractCard c) {
        group.add(c);
    }

    public void addToRandomSpot(AbstractCard c) {
        group.add(group.isEmpty() ? 0 : AbstractDungeon.cardRandomRng.random(group.size()), c);
    }

    public void removeCard(AbstractCard c) {
        if (group.remove(c) && type == CardGroupType.MASTER_DECK) c.onRemoveFromMasterDeck();
    }

    public boolean contains(AbstractCard c) {
        return group.contains(c);
    }

    public void moveToExhaustPile(AbstractCard c) {
        group.remove(c);
        AbstractDungeon.player.exhaustPile.addToTop(c);
        c.triggerOnExhaust();
        AbstractDungeon.player.onCardExhausted(c);
    }

    public void moveToDiscardPile(AbstractCard c) {
        group.remove(c);
        AbstractDungeon.player.discardPile.addToTop(c);
    }

    public AbstractCard getTopCard() {
        return group.get(group.size() - 1);
    }

    public AbstractCard getRandomCard(Random rng) {
        return group.isEmpty() ? null : group.get(rng.random(group.size() - 1));
    }

    /**
     * useRng is ignored here and cardRandomRng is always used, while the game picks without the
     * seeded RNG when it is false.
     */
    public AbstractCard getRandomCard(boolean useRng) {
        return getRandomCard(AbstractDungeon.cardRandomRng);
    }

    public void shuffle() {
        java.util.Collections.shuffle(group, new java.util.Random(AbstractDungeon.shuffleRng.random(Integer.MAX_VALUE - 1)));
    }

    /**
     * Empty here; in the game it lays out the cards' positions in the hand.
     */
    public void refreshHandLayout() {
    }

    public void clear() {
        group.clear();
    }

    public int size() {
        return group.size();
    }

    public boolean isEmpty() {
        return group.isEmpty();
    }
}
