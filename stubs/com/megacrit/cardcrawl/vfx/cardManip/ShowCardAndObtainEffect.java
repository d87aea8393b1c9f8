// Stand-in for the game engine's ShowCardAndObtainEffect: the card, shown at (x, y), joins the
// player's master deck and the relics (and the card itself, if it asks) are told (when the effect is
// made; nothing is drawn).
package com.megacrit.cardcrawl.vfx.cardManip;

import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.OnObtainCard;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;

public class ShowCardAndObtainEffect extends AbstractGameEffect {
    public ShowCardAndObtainEffect(AbstractCard card, float x, float y) {
        card.current_x = x;
        card.current_y = y;
        // Obtains at once in the constructor; in the game the card reaches the master deck only
        // after the effect's animation plays out.
        AbstractDungeon.player.masterDeck.addToTop(card);
        for (AbstractRelic r : new ArrayList<>(AbstractDungeon.player.relics)) r.onObtainCard(card);
        if (card instanceof OnObtainCard) ((OnObtainCard) card).onObtainCard();
    }
}
