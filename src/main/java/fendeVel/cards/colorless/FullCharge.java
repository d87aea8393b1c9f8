/*
 * A zero-cost colorless skill: playing it queues an energy gain of magicNumber, then the card
 * exhausts. The gain starts at 2 and upgrade() raises it by 1, so an upgraded copy gives 3.
 */
package fendeVel.cards.colorless;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;

import fendeVel.FendeVel;

/**
 * Special zero-cost skill that GroupCharge hands out: gain magic energy, then exhaust.
 */
public class FullCharge extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(FullCharge.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.SPECIAL;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.COLORLESS;

    private static final int COST = 0;
    private static final int ENERGY = 2;
    private static final int UPGRADE_ENERGY = 1;

    public FullCharge() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        // baseMagicNumber and magicNumber start equal, so the card text and the amount played
        // agree before any upgrade.
        baseMagicNumber = magicNumber = ENERGY;
        exhaust = true;
        disableRaidSpawn();
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new GainEnergyAction(magicNumber));
    }

    @Override
    public void upgrade() {
        // The upgraded guard makes a second call do nothing, so the bonus is added once;
        // initializeDescription() redraws the text with the new number.
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(UPGRADE_ENERGY);
            initializeDescription();
        }
    }
}
