// Stand-in for the game engine's CardLibrary: every registered card by ID.
package com.megacrit.cardcrawl.helpers;

import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CardLibrary {
    /**
     * No constants here, unlike the game's enum, which names each card color, so getCardList can
     * only be given null, which throws at type.name().
     */
    public enum LibraryType { }

    public static LinkedHashMap<String, AbstractCard> cards = new LinkedHashMap<>();

    public static void add(AbstractCard card) {
        cards.put(card.cardID, card);
    }

    public static AbstractCard getCard(String key) {
        return cards.get(key);
    }

    public static AbstractCard getCopy(String key) {
        AbstractCard c = cards.get(key);
        return c == null ? null : c.makeCopy();
    }

    public static ArrayList<AbstractCard> getAllCards() {
        return new ArrayList<>(cards.values());
    }

    /** The registered cards of the color that bears the library type's name. */
    public static ArrayList<AbstractCard> getCardList(LibraryType type) {
        ArrayList<AbstractCard> list = new ArrayList<>();
        for (AbstractCard c : cards.values()) if (c.color != null && c.color.name().equals(type.name())) list.add(c);
        return list;
    }
}
