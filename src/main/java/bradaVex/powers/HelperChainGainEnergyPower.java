/*
 * Buff that hands its chain superclass a GainEnergyAction for energyAmount, a stack amount of 1
 * and the card type, and shows the energy amount in its text.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.BradaVex;

public class HelperChainGainEnergyPower extends AbstractMultiplayerChainPower
{
    public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("HelperChainGainEnergyPower");
    private static final PowerStrings powerstrings =
            CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public final int energyAmount;

    public HelperChainGainEnergyPower(AbstractCreature owner, AbstractCreature source, int energyAmount, AbstractCard.CardType cardType)
    {
        // GainEnergyAction is given only the amount, with no creature, so owner is not passed to
        // the action; the amount is fixed at construction.
        super( POWER_ID, owner, 1,new GainEnergyAction(energyAmount), cardType);
        this.name = NAME;
        this.owner = owner;
        this.energyAmount = energyAmount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        updateDescription();
    }

    @Override
    public void updateDescription()
    {
        // DESCRIPTIONS needs at least two entries; an energyAmount of 1 gives DESCRIPTIONS[0] +
        // "1" + DESCRIPTIONS[1].
        description = DESCRIPTIONS[0] + energyAmount + DESCRIPTIONS[1];
    }
}
