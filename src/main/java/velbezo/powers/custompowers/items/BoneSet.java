/*
 * Set power whose hooks do nothing beyond calling super or staying empty. Its own behavior here is
 * limited to the priority it sets and a description that changes at 3 pieces.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class BoneSet extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(BoneSet.class.getSimpleName());
    private int TotalHealth;
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;


    public BoneSet(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Sets priority to 99 for this power.
        this.priority = 99;
    }

    @Override
    public void atStartOfTurn() {

    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }

    @Override
    public void atStartOfTurnPostDraw() {

    }

    @Override
    public void onVictory() {
        super.onVictory();
    }

    @Override
    public void onRemove() {
        super.onRemove();
    }

    @Override
    public void onCardDraw(AbstractCard card) {

    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
    }

    @Override
    public void updateDescription() {
        // Below 3 pieces the text is piece 0. At 3 or more it is piece 1.
        if (amount < 3)
            description = DESCRIPTIONS[0];
        else
            description = DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new BoneSet(owner, amount);
    }
}
