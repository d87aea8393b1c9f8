// Stand-in for the game engine's AddCardToDeckAction: the card joins the player's master deck
// (through ShowCardAndObtainEffect).
package com.megacrit.cardcrawl.actions.unique;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.cardManip.ShowCardAndObtainEffect;

public class AddCardToDeckAction extends AbstractGameAction {
    private final AbstractCard cardToObtain;

    public AddCardToDeckAction(AbstractCard card) {
        this.cardToObtain = card;
        this.actionType = ActionType.CARD_MANIPULATION;
    }

    @Override
    public void update() {
        AbstractDungeon.effectList.add(new ShowCardAndObtainEffect(cardToObtain, Settings.WIDTH / 2f, Settings.HEIGHT / 2f));
        isDone = true;
    }
}
