// Stand-in for the Unchained mod's Kusarigama: an Attack playable only while an Attack chain is one card
// from finishing.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.AbstractChainPower;

public class Kusarigama extends AbstractCard {
    public static final String ID = "theUnchainedMod:Kusarigama";

    public Kusarigama() {
        super(ID, "Kusarigama", TheUnchainedMod.makeCardPath("Kusarigama.png"), 0, "Can only be played when an Attack chain is at 1. Deal !D! damage.",
                CardType.ATTACK, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.UNCOMMON, CardTarget.ENEMY);
        baseDamage = damage = 12;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new DamageAction(m, new DamageInfo(p, damage, damageTypeForTurn), AbstractGameAction.AttackEffect.SLASH_HEAVY));
    }

    /** Checks each of the player's powers in turn, held in aP. */
    @Override
    public boolean canUse(AbstractPlayer p, AbstractMonster m) {
        if (!super.canUse(p, m)) return false;
        for (AbstractPower aP : p.powers)
            if (aP instanceof AbstractChainPower && ((AbstractChainPower) aP).cardType == CardType.ATTACK && aP.amount == 1) return true;
        return false;
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(4);
        }
    }
}
