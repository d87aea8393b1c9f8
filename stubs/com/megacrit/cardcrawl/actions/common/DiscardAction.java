// Stand-in for the game engine's DiscardAction: the player discards cards from the hand, picked on
// the hand select screen (or at random), each told it was discarded by hand.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.screens.HandCardSelectScreen;

import java.util.ArrayList;

public class DiscardAction extends AbstractGameAction {
    private final boolean isRandom;

    public DiscardAction(AbstractCreature target, AbstractCreature source, int amount, boolean isRandom) {
        setValues(target, source, amount);
        this.isRandom = isRandom;
        this.actionType = ActionType.DISCARD;
    }

    @Override
    public void update() {
        isDone = true;
        CardGroup hand = AbstractDungeon.player.hand;
        ArrayList<AbstractCard> picked = new ArrayList<>(hand.group);
        if (picked.size() > amount && isRandom) {
            ArrayList<AbstractCard> pool = picked;
            picked = new ArrayList<>();
            for (int i = 0; i < amount; i++) picked.add(pool.remove(AbstractDungeon.cardRandomRng.random(pool.size() - 1)));
        } else if (picked.size() > amount) {
            HandCardSelectScreen screen = AbstractDungeon.handCardSelectScreen;
            screen.selectedCards.clear();
            // In the game, open only shows the select screen and the action collects the choice on
            // a later update; here selectedCards is read as soon as open returns.
            screen.open("Discard", amount, false);
            picked = new ArrayList<>(screen.selectedCards.group);
            screen.selectedCards.clear();
            screen.wereCardsRetrieved = true;
        }
        for (AbstractCard c : picked) {
            hand.group.remove(c);
            AbstractDungeon.player.discardPile.addToTop(c);
            c.triggerOnManualDiscard();
        }
    }
}
