// Stand-in for the Unchained mod's StepBackPower: a chain of SKILL cards that ends in Block.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class StepBackPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:StepBackPower";

    public StepBackPower(AbstractPlayer owner, int chainLength, int block) {
        super(POWER_ID, owner, chainLength, new GainBlockAction(owner, block), AbstractCard.CardType.SKILL);
    }
}
