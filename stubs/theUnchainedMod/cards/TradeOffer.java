// Stand-in for the Unchained mod's TradeOffer: a free Block skill aimed at an enemy, exhausted once played.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

public class TradeOffer extends AbstractCard {
    public static final String ID = "theUnchainedMod:TradeOffer";

    public TradeOffer() {
        super(ID, "Trade Offer", TheUnchainedMod.makeCardPath("TradeOffer.png"), 0, "Gain !B! Block. Exhaust.",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.SPECIAL, CardTarget.ENEMY);
        baseBlock = block = 4;
        exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new GainBlockAction(p, block));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeBlock(3);
        }
    }
}
