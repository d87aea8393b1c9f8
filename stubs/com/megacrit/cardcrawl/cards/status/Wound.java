// Stand-in for the game engine's Wound: an unplayable status card.
package com.megacrit.cardcrawl.cards.status;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class Wound extends AbstractCard {
    public static final String ID = "Wound";

    public Wound() {
        super(ID, "Wound", null, -2, "Unplayable.", CardType.STATUS, CardColor.COLORLESS, CardRarity.COMMON, CardTarget.NONE);
    }

    /**
     * Always false, unlike the game, where Medical Kit makes Wound playable.
     */
    @Override
    public boolean canUse(AbstractPlayer p, AbstractMonster m) {
        return false;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
    }

    @Override
    public void upgrade() {
    }
}
