/*
 * Set power that implements StSLib's InvisiblePower. Its hooks only call super or stay empty, so
 * it adds no effect of its own beyond priority 99. Its description uses the shared
 * Masterpiece-aware text selection, with thresholds 3, 5 and 6.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.InvisiblePower;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class CourageSet extends BasePower implements CloneablePowerInterface, InvisiblePower {
    public static final String POWER_ID = VelbeZoMod.makeID(CourageSet.class.getSimpleName());
    private int TotalHealth;
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;


    public CourageSet(AbstractCreature owner, int amount) {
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
        // With 6 or more pieces the text is 1+3+5 when MasterpieceSet is at 5 or more, and 1+3+4
        // otherwise, because the inner amount >= 5 test always holds at this size.
        if (amount >= 6) {
            if(owner.hasPower(MasterpieceSet.POWER_ID)) {
                if (owner.getPower(MasterpieceSet.POWER_ID).amount >= 5)
                    description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[5];
                else if (amount >= 5)
                    description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
                else if (amount >= 3)
                    description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
                else
                    description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
            } else
                description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
        } else {
            // Below 6 pieces the thresholds are 5 (pieces 1+3+4), then 3 (pieces 1+2+4), then
            // anything lower (pieces 0+2+4).
            if (amount >= 5)
                description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
            else if (amount >= 3)
                description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
            else
                description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
        }
    }

    @Override
    public AbstractPower makeCopy() {
        return new CourageSet(owner, amount);
    }
}
