/*
 * Buff that prepares an ApplyPowerAction putting a VigorPower of vigorAmount on its owner and
 * passes it, a stack amount of 1 and the card type to the chain superclass; its text shows
 * vigorAmount.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.watcher.VigorPower;

import bradaVex.BradaVex;

public class HelperChainGainVigorPower extends AbstractMultiplayerChainPower
{
    public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("HelperChainGainVigorPower");
    private static final PowerStrings powerstrings =
            CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public final int vigorAmount;

    public HelperChainGainVigorPower(AbstractCreature owner, AbstractCreature source, int vigorAmount, AbstractCard.CardType cardType)
    {
        // The VigorPower instance is created here, with owner as both target and source of the
        // apply action, so its amount is fixed at construction.
        super( POWER_ID, owner, 1, new ApplyPowerAction(owner, owner, new VigorPower(owner, vigorAmount)), cardType);
        this.name = NAME;
        this.owner = owner;
        this.vigorAmount = vigorAmount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        updateDescription();
    }

    @Override
    public void updateDescription()
    {
        // A vigorAmount of 6 gives DESCRIPTIONS[0] + "6" + DESCRIPTIONS[1].
        description = DESCRIPTIONS[0] + vigorAmount + DESCRIPTIONS[1];
    }
}
