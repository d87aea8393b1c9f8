/*
 * Set bonus that scales with its amount. From 3 pieces, evoking an orb channels a Frost at most
 * about once every two turns. From 5 pieces, one orb is also evoked at the start of each turn. The
 * Triggered counter ties these together: each start of turn raises it, and a Frost channel resets
 * it to 0. The description is built from text pieces chosen by the amount and by the owner's
 * MasterpieceSet amount.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.defect.ChannelAction;
import com.megacrit.cardcrawl.actions.defect.EvokeOrbAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.orbs.Frost;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class AbsoluteZeroSet  extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(AbsoluteZeroSet.class.getSimpleName());
    private int TotalHealth;
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    /**
     * Starts at 2, so the first qualifying evoke in a combat channels at once. After a channel at
     * 0, two starts of turn bring it back to 2.
     */
    private int Triggered = 2;

    public AbsoluteZeroSet(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Sets priority to 99 for this power.
        this.priority = 99;
    }

    @Override
    public void atStartOfTurn() {
        Triggered++;
        // Runs after Triggered has been raised, so an evoke here sees the new count.
        if (amount >=5)
            addToBot(new EvokeOrbAction(1));
    }

    @Override
    public void onEvokeOrb(AbstractOrb orb) {
        if (amount >= 3 && Triggered >= 2) {
            // The true argument is the ChannelAction auto-evoke flag. Triggered is reset right
            // away, so other evokes this turn do not channel again.
            addToBot(new ChannelAction(new Frost(), true));
            Triggered = 0;
        }
        super.onEvokeOrb(orb);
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
        // With 6 or more pieces, text piece 5 replaces piece 4 only when MasterpieceSet is at 5 or
        // more. Otherwise, because the amount is at least 6, the inner amount >= 5 test holds and
        // the text is 1+3+4.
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
            // Below 6 pieces, the thresholds are 5 (pieces 1+3+4), then 3 (pieces 1+2+4), then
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
        return new AbsoluteZeroSet(owner, amount);
    }
}
