/*
 * Buff that hands its chain superclass a GainBlockAction granting blockAmount to blockTarget,
 * together with a stack amount of 1 and the given card type. Its text shows blockAmount.
 * getConstructorParams returns the five constructor arguments in constructor order, so a power
 * rebuilt from them matches this one.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.BradaVex;

public class GuardingChainPower extends AbstractMultiplayerChainPower
{
    public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("GuardingChainPower");
    private static final PowerStrings powerstrings =
            CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public final int blockAmount;
    public AbstractCreature blockTarget;

    public GuardingChainPower(AbstractCreature owner, AbstractCreature source, int blockAmount, AbstractCard.CardType cardType,
                              AbstractCreature blockTarget)
    {
        // The action is built from the parameters before any field is set, so its target and
        // amount are fixed here. Reassigning blockTarget later changes only what
        // getConstructorParams reports.
        super(POWER_ID, owner, 1, new GainBlockAction(blockTarget, blockAmount), cardType);
        this.name = NAME;
        this.owner = owner;
        this.blockAmount = blockAmount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        this.blockTarget = blockTarget;
        updateDescription();
    }

    public Object[] getConstructorParams()
    {
        return new Object[]{owner, source, blockAmount, cardType, blockTarget};
    }

    @Override
    public void updateDescription()
    {
        // DESCRIPTIONS needs at least two entries; a blockAmount of 5 gives DESCRIPTIONS[0] + "5"
        // + DESCRIPTIONS[1].
        description = DESCRIPTIONS[0] + blockAmount + DESCRIPTIONS[1];
    }
}
