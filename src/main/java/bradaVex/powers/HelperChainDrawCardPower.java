/*
 * Buff whose constructor prepares a DrawCardAction for its owner and passes it, a stack amount of
 * 1 and the card type to the chain superclass; its text shows the card count.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.BradaVex;

public class HelperChainDrawCardPower extends AbstractMultiplayerChainPower
{
    public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("HelperChainDrawCardPower");
    private static final PowerStrings powerstrings =
            CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public final int drawCardAmount;

    public HelperChainDrawCardPower(AbstractCreature owner, AbstractCreature source, int drawCardAmount, AbstractCard.CardType cardType)
    {
        // The action is created once, here, and drawCardAmount is final, so the count in the text
        // always matches the count the action carries.
        super( POWER_ID, owner, 1, new DrawCardAction(owner, drawCardAmount), cardType);
        this.name = NAME;
        this.owner = owner;
        this.drawCardAmount = drawCardAmount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        updateDescription();
    }

    @Override
    public void updateDescription()
    {
        // DESCRIPTIONS needs at least two entries; a drawCardAmount of 2 gives DESCRIPTIONS[0] +
        // "2" + DESCRIPTIONS[1].
        description = DESCRIPTIONS[0] + drawCardAmount + DESCRIPTIONS[1];
    }
}
