// Stand-in for the game engine's Miracle: retained, exhausts, gains 1 energy (2 upgraded).
package com.megacrit.cardcrawl.cards.tempCards;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class Miracle extends AbstractCard {
    public static final String ID = "Miracle";

    public Miracle() {
        super(ID, "Miracle", null, 0, "Retain. Gain [E]. Exhaust.", CardType.SKILL, CardColor.COLORLESS, CardRarity.SPECIAL, CardTarget.NONE);
        selfRetain = true;
        exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new GainEnergyAction(upgraded ? 2 : 1));
    }

    @Override
    public void upgrade() {
        // The text keeps saying one energy after upgrading, unlike the game, which shows two.
        if (!upgraded) upgradeName();
    }
}
