/*
 * Set bonus that channels a Meteor orb every third start of turn once the set has 5 or more
 * pieces. MeteorCountdown is kept per instance and is advanced only while that threshold holds.
 * The description uses the same Masterpiece-aware text selection as the other sets, with
 * thresholds 2, 5 and 6.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.defect.ChannelAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.orbs.Meteor;
import velbezo.powers.BasePower;

public class ArtifactSet extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(ArtifactSet.class.getSimpleName());
    private int TotalHealth;
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    /**
     * For example, with 5 pieces the start-of-turn counts go 1, 2, then 3. At 3 a Meteor is
     * channeled and the count returns to 0.
     */
    private int MeteorCountdown = 0;

    public ArtifactSet(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Sets priority to 99 for this power.
        this.priority = 99;
    }

    @Override
    public void atStartOfTurn() {
        // Below 5 pieces the countdown is neither raised nor reset, so progress already made is
        // kept.
        if (amount >= 5) {
            MeteorCountdown++;
            if (MeteorCountdown >= 3) {
                addToBot(new ChannelAction(new Meteor()));
                MeteorCountdown = 0;
            }
        }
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
        // otherwise.
        if (amount >= 6) {
            if(owner.hasPower(MasterpieceSet.POWER_ID)) {
                if (owner.getPower(MasterpieceSet.POWER_ID).amount >= 5)
                    description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[5];
                else if (amount >= 5)
                    description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
                else if (amount >= 2)
                    description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
                else
                    description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
            } else
                description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
        } else {
            // Below 6 pieces the thresholds are 5 (pieces 1+3+4), then 2 (pieces 1+2+4), then
            // anything lower (pieces 0+2+4).
            if (amount >= 5)
                description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
            else if (amount >= 2)
                description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
            else
                description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
        }
    }

    @Override
    public AbstractPower makeCopy() {
        return new ArtifactSet(owner, amount);
    }
}
