// Stand-in for the game engine's NewQueueCardAction: the player plays the card on the target
// without paying for it, as an autoplayed card.
package com.megacrit.cardcrawl.actions.utility;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

public class NewQueueCardAction extends AbstractGameAction {
    private final AbstractCard card;

    public NewQueueCardAction(AbstractCard card, AbstractCreature target, boolean immediateCard, boolean autoplayCard) {
        this.card = card;
        this.target = target;
        this.actionType = ActionType.WAIT;
    }

    @Override
    public void update() {
        boolean wasFree = card.freeToPlayOnce;
        card.freeToPlayOnce = true;
        // The game queues the card for later play; here useCard runs at once, ignoring
        // immediateCard and autoplayCard.
        AbstractDungeon.player.useCard(card, target instanceof AbstractMonster ? (AbstractMonster) target : null, EnergyPanel.getCurrentEnergy());
        card.freeToPlayOnce = wasFree;
        isDone = true;
    }
}
