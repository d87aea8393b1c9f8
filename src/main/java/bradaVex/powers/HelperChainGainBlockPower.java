/*
 * Buff that gives its chain superclass a GainBlockAction for its own owner, with a stack amount of
 * 1 and the card type, and shows the block amount in its text.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.BradaVex;

public class HelperChainGainBlockPower extends AbstractMultiplayerChainPower
{
    public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("HelperChainGainBlockPower");
    private static final PowerStrings powerstrings =
            CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public final int blockAmount;

    public HelperChainGainBlockPower(AbstractCreature owner, AbstractCreature source, int blockAmount, AbstractCard.CardType cardType)
    {
        // The block goes to owner, the same creature the power sits on, and both the target and
        // the amount are fixed when the action is created here.
        super( POWER_ID, owner, 1, new GainBlockAction(owner, blockAmount), cardType);
        this.name = NAME;
        this.owner = owner;
        this.blockAmount = blockAmount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        updateDescription();
    }

    @Override
    public void updateDescription()
    {
        // A blockAmount of 3 gives DESCRIPTIONS[0] + "3" + DESCRIPTIONS[1]; the field is final, so
        // the text cannot drift from the action.
        description = DESCRIPTIONS[0] + blockAmount + DESCRIPTIONS[1];
    }
}
