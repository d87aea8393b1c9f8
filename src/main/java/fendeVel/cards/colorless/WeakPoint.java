/*
 * A zero-cost colorless skill aimed at one enemy: use() queues a Vulnerable application on it,
 * sized by magicNumber. It starts at 2 and upgrade() adds 1 once, so an upgraded copy applies 3.
 */
package fendeVel.cards.colorless;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.VulnerablePower;

import spireTogether.cards.CustomMultiplayerCard;

import fendeVel.FendeVel;

/**
 * Special zero-cost skill that BrokenStature hands out: the targeted enemy gets magic Vulnerable,
 * then the card exhausts.
 */
public class WeakPoint extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(WeakPoint.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.SPECIAL;
    private static final CardTarget TARGET = CardTarget.ENEMY;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.COLORLESS;

    private static final int COST = 0;
    private static final int VULNERABLE = 2;
    private static final int UPGRADE_VULNERABLE = 1;

    public WeakPoint() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        baseMagicNumber = magicNumber = VULNERABLE;
        exhaust = true;
        disableRaidSpawn();
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // magicNumber goes in twice, as the new VulnerablePower's amount and as the action's stack
        // amount; false marks the power as not applied by a monster, and the player is the source.
        addToBot(new ApplyPowerAction(m, p, new VulnerablePower(m, magicNumber, false), magicNumber));
    }

    @Override
    public void upgrade() {
        // Guarded by upgraded, so repeat calls leave the number at 3.
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(UPGRADE_VULNERABLE);
            initializeDescription();
        }
    }
}
