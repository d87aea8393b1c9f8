/*
 * Defines a chain power whose completion step is an AllForAllFinishedAction. It passes 2 to the
 * shared chain-power constructor, where the single-hit chain powers here pass 1, and words its
 * description by its stack amount.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;

import bradaVex.BradaVex;
import bradaVex.actions.AllForAllFinishedAction;

public class AllForAllPower extends AbstractMultiplayerChainPower {
    public static final String POWER_ID = BradaVex.makeID(AllForAllPower.class.getSimpleName());
    private static final PowerStrings powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerstrings.NAME;
    public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

    public AbstractCreature source;

    public AllForAllPower(final AbstractCreature owner, final AbstractCreature source, AbstractCard.CardType cardType) {
        super(POWER_ID, owner, 2, new AllForAllFinishedAction(), cardType);

        this.name = NAME;
        this.owner = owner;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        updateDescription();
    }

    /**
     * Returns the constructor arguments in the constructor's own order (owner, source, card type),
     * so this array lines up with that signature.
     */
    public Object[] getConstructorParams() {
        return new Object[] {this.owner, this.source, this.cardType};
    }

    @Override
    public void updateDescription() {
        // An amount of exactly 1 gets the fixed singular text; any other value, including 0, is
        // placed between the second and third strings.
        if (amount == 1) {
            description = (DESCRIPTIONS[0]);
        }
        else {
            description = (DESCRIPTIONS[1] +amount+DESCRIPTIONS[2]);
        }
    }
}
