// Stand-in for the game engine's ShowCardAndAddToHandEffect: the card joins the player's hand
// (when the effect is made; nothing is drawn).
package com.megacrit.cardcrawl.vfx.cardManip;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class ShowCardAndAddToHandEffect extends AbstractGameEffect {
    public ShowCardAndAddToHandEffect(AbstractCard card) {
        // Only adds the card here; the game's effect also upgrades it under Master Reality and
        // then refreshes and reapplies powers to the hand.
        AbstractDungeon.player.hand.addToHand(card);
    }
}
