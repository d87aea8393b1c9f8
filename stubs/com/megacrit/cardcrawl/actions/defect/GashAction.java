// Stand-in for the game engine's GashAction: the card and every Claw in the player's hand, draw
// and discard piles gain that much damage.
package com.megacrit.cardcrawl.actions.defect;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class GashAction extends AbstractGameAction {
    private final AbstractCard card;

    public GashAction(AbstractCard card, int amount) {
        this.card = card;
        this.amount = amount;
        this.actionType = ActionType.CARD_MANIPULATION;
    }

    @Override
    public void update() {
        card.baseDamage += amount;
        card.applyPowers();
        AbstractPlayer p = AbstractDungeon.player;
        for (CardGroup g : new CardGroup[] {p.hand, p.drawPile, p.discardPile})
            for (AbstractCard c : g.group)
                if (c instanceof Claw && c != card) {
                    c.baseDamage += amount;
                    c.applyPowers();
                }
        isDone = true;
    }
}
