// Stand-in for the Unchained mod's Swirl: a free Attack that Full Spin makes hit harder.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

public class Swirl extends AbstractCard {
    public static final String ID = "theUnchainedMod:Swirl";

    public Swirl() {
        super(ID, "Swirl", TheUnchainedMod.makeCardPath("Swirl.png"), 0, "Deal !D! damage. Exhaust.",
                CardType.ATTACK, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.SPECIAL, CardTarget.ENEMY);
        baseDamage = damage = 3;
        exhaust = true;
    }

    /** Full Spin's amount added to this card's damage. */
    public void fullSpinApply(int fullSpinAmount) {
        baseDamage += fullSpinAmount;
        damage = baseDamage;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new DamageAction(m, new DamageInfo(p, damage, damageTypeForTurn), AbstractGameAction.AttackEffect.SLASH_HORIZONTAL));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(2);
        }
    }
}
