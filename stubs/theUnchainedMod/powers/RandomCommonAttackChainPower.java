// Stand-in for the Unchained mod's RandomCommonAttackChainPower: a chain of ATTACK cards that ends in a random common Attack.
package theUnchainedMod.powers;

import theUnchainedMod.actions.RandomCommonAttackAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class RandomCommonAttackChainPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:RandomCommonAttackChainPower";

    public RandomCommonAttackChainPower(AbstractPlayer owner, int chainLength, boolean upgraded) {
        super(POWER_ID, owner, chainLength, new RandomCommonAttackAction(upgraded), AbstractCard.CardType.ATTACK);
    }
}
