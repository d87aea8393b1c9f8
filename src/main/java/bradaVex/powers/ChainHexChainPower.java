/*
 * Defines a chain power that gives block to its owner when its step runs. The GainBlockAction is
 * built once in the constructor, with the owner and block amount fixed at that moment.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;

import bradaVex.BradaVex;

public class ChainHexChainPower extends AbstractMultiplayerChainPower
{
    public static final String POWER_ID = BradaVex.makeID(ChainHexChainPower.class.getSimpleName());
    private static final PowerStrings powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    /**
     * Final and returned by getConstructorParams, so a power rebuilt from that array carries the
     * same block value as the action built in the constructor.
     */
    public final int blockAmount;
    public AbstractCreature source;


    public ChainHexChainPower(final AbstractCreature owner, final AbstractCreature source, final int blockAmount, AbstractCard.CardType cardType) {
        super(POWER_ID, owner, 1, new GainBlockAction(owner, blockAmount), cardType);

        this.name = NAME;
        this.owner = owner;

        this.blockAmount = blockAmount;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        updateDescription();
    }

    public Object[] getConstructorParams() {
        return new Object[] {this.owner, this.source, this.blockAmount, this.cardType};
    }

    @Override
    public void updateDescription() {
        // Shows blockAmount rather than the inherited amount. For example, 4 block reads as the
        // first string, then 4, then the second string.
        description = (DESCRIPTIONS[0] + blockAmount + DESCRIPTIONS[1]);
    }
}
