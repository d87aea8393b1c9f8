// Stand-in for the Unchained mod's BrassKnucklePower: a chain of ATTACK cards that ends in Energy.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class BrassKnucklePower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:BrassKnucklePower";

    public BrassKnucklePower(AbstractPlayer owner, int chainLength, int energy) {
        super(POWER_ID, owner, chainLength, new GainEnergyAction(energy), AbstractCard.CardType.ATTACK);
    }
}
