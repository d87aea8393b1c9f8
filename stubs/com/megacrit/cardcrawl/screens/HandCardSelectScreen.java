// Stand-in for the game engine's hand select screen: opening it takes the cards a test set as the
// player's choice (else the first ones in hand) out of the hand into selectedCards.
package com.megacrit.cardcrawl.screens;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.ArrayList;

public class HandCardSelectScreen {
    /** The cards the player will pick, set by a test; empty means the first ones offered. */
    public static ArrayList<AbstractCard> choice = new ArrayList<>();
    public CardGroup selectedCards = new CardGroup(CardGroup.CardGroupType.UNSPECIFIED);
    public boolean wereCardsRetrieved = true;
    public String selectionReason;

    public void open(String msg, int amount, boolean anyNumber, boolean canPickZero, boolean forTransform, boolean forUpgrade) {
        selectionReason = msg;
        ArrayList<AbstractCard> hand = AbstractDungeon.player.hand.group;
        ArrayList<AbstractCard> picked = new ArrayList<>();
        // Choices that are not in the hand are skipped, so a choice list with none of them picks
        // nothing; anyNumber, canPickZero, forTransform and forUpgrade are ignored, whereas in the
        // game the player picks on screen.
        for (AbstractCard c : choice) if (hand.contains(c) && picked.size() < amount) picked.add(c);
        if (choice.isEmpty()) for (AbstractCard c : hand) if (picked.size() < amount) picked.add(c);
        for (AbstractCard c : picked) {
            hand.remove(c);
            selectedCards.addToTop(c);
        }
        wereCardsRetrieved = false;
    }

    public void open(String msg, int amount, boolean anyNumber) {
        open(msg, amount, anyNumber, false, false, false);
    }
}
