/*
 * Buff that hands its chain superclass a GainRelayAction for its owner with relayAmount, plus a
 * stack amount of 1 and the card type, and shows relayAmount in its text.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import theUnchainedMod.actions.GainRelayAction;

import bradaVex.BradaVex;

public class HelperChainGainRelayPower extends AbstractMultiplayerChainPower
{
    public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("HelperChainGainRelayPower");
    private static final PowerStrings powerstrings =
            CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public final int relayAmount;

    public HelperChainGainRelayPower(AbstractCreature owner, AbstractCreature source, int relayAmount, AbstractCard.CardType cardType)
    {
        // The relay action is created once, here, for owner; relayAmount is final, so the action
        // and the text always agree.
        super( POWER_ID, owner, 1, new GainRelayAction(owner, relayAmount), cardType);
        this.name = NAME;
        this.owner = owner;
        this.relayAmount = relayAmount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        updateDescription();
    }

    @Override
    public void updateDescription()
    {
        // A relayAmount of 4 gives DESCRIPTIONS[0] + "4" + DESCRIPTIONS[1].
        description = DESCRIPTIONS[0] + relayAmount + DESCRIPTIONS[1];
    }
}
