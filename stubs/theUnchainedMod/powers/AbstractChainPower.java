// Stand-in for the Unchained mod's chain power: counts down on each used card of its type; at 0 its
// finishing action is queued and the power is removed through the queue.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public abstract class AbstractChainPower extends AbstractPower {
    public AbstractCard.CardType cardType;
    public AbstractGameAction finishedChainAction;

    public AbstractChainPower(String id, AbstractCreature owner, int amount, AbstractGameAction finishedChainAction, AbstractCard.CardType cardType) {
        this.ID = id;
        this.name = id;
        this.owner = owner;
        this.amount = amount;
        this.finishedChainAction = finishedChainAction;
        this.cardType = cardType;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = amount + " more " + cardType + " card(s) finish this chain.";
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action) {
        if (card.type == cardType && amount > 0 && --amount == 0) finishMe();
    }

    /** Queues the finishing action, then the power's removal. */
    public void finishMe() {
        addToBot(finishedChainAction);
        addToBot(new RemoveSpecificPowerAction(owner, owner, this));
    }
}
