// Stand-in for the Unchained mod's KeepDistance: a Block skill aimed at an enemy.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

public class KeepDistance extends AbstractCard {
    public static final String ID = "theUnchainedMod:KeepDistance";

    public KeepDistance() {
        super(ID, "Keep Distance", TheUnchainedMod.makeCardPath("KeepDistance.png"), 1, "Gain !B! Block.",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.COMMON, CardTarget.ENEMY);
        baseBlock = block = 8;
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
