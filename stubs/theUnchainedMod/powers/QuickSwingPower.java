// Stand-in for the Unchained mod's QuickSwingPower: a chain of ATTACK cards that ends in cards drawn.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class QuickSwingPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:QuickSwingPower";

    public QuickSwingPower(AbstractPlayer owner, int chainLength, int cards) {
        super(POWER_ID, owner, chainLength, new DrawCardAction(owner, cards), AbstractCard.CardType.ATTACK);
    }
}
