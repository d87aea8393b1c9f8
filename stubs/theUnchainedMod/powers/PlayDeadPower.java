// Stand-in for the Unchained mod's PlayDeadPower: a chain of SKILL cards that ends in Intangible.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.powers.IntangiblePower;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class PlayDeadPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:PlayDeadPower";

    public PlayDeadPower(AbstractPlayer owner, int chainLength, int turns) {
        super(POWER_ID, owner, chainLength, new ApplyPowerAction(owner, owner, new IntangiblePower(owner, turns), turns), AbstractCard.CardType.SKILL);
    }
}
