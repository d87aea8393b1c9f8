// Stand-in for the game engine's UseCardAction: tells the powers and relics a card was used, then
// puts the card on its pile (exhaust, discard, or gone for a power or a purged card, as stslib's
// PurgeField marks one too).
package com.megacrit.cardcrawl.actions.utility;

import com.evacipated.cardcrawl.mod.stslib.fields.cards.AbstractCard.PurgeField;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

public class UseCardAction extends AbstractGameAction {
    private final AbstractCard targetCard;
    public boolean exhaustCard;

    public UseCardAction(AbstractCard card, AbstractCreature target) {
        this.targetCard = card;
        this.target = target;
        this.exhaustCard = card.exhaust;
        AbstractPlayer p = AbstractDungeon.player;
        if (card.dontTriggerOnUseCard) return;
        // Unlike the game, cards in the hand, draw and discard piles get no triggerOnCardPlayed
        // call here.
        for (AbstractPower pw : new ArrayList<>(p.powers)) pw.onUseCard(card, this);
        for (AbstractRelic r : new ArrayList<>(p.relics)) r.onUseCard(card, this);
        if (AbstractDungeon.getMonsters() != null)
            for (AbstractMonster m : AbstractDungeon.getMonsters().monsters)
                for (AbstractPower pw : new ArrayList<>(m.powers)) pw.onUseCard(card, this);
    }

    @Override
    public void update() {
        AbstractPlayer p = AbstractDungeon.player;
        p.limbo.removeCard(targetCard);
        p.hand.removeCard(targetCard);
        for (AbstractPower pw : new ArrayList<>(p.powers)) pw.onAfterUseCard(targetCard, this);
        if (targetCard.purgeOnUse || PurgeField.purge.get(targetCard) || targetCard.type == AbstractCard.CardType.POWER) {
            isDone = true;
            return;
        }
        // The game also handles returnToHand, shuffleBackIntoDrawPile and rebound cards here; in
        // this stub only exhaustCard picks the pile.
        if (exhaustCard) {
            p.exhaustPile.addToTop(targetCard);
            targetCard.triggerOnExhaust();
            p.onCardExhausted(targetCard);
        } else {
            p.discardPile.addToTop(targetCard);
        }
        isDone = true;
    }
}
