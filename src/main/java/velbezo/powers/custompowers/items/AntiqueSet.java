/*
 * End-of-turn set bonus that pays out only when the owner took no attack damage since the last
 * end-of-turn check. onAttacked sets a static flag on any positive damage. atEndOfTurn reads the
 * flag, grants heal, Vigor and block tiers chosen by the amount and by MasterpieceSet, then always
 * clears it. When Vars.MultiCheck() passes, the same rewards go straight to each player returned
 * by the multiplayer helper.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.actions.common.HealAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.watcher.VigorPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class AntiqueSet  extends BasePower implements CloneablePowerInterface{
    public static final String POWER_ID = VelbeZoMod.makeID(AntiqueSet.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    /**
     * Static, so every AntiqueSet instance shares one flag. Once it is set, the end-of-turn
     * bonuses are skipped; it is cleared after each end-of-turn check and on victory.
     */
    private static boolean TookDamage = false;

    public AntiqueSet(AbstractCreature owner, int amount) {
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
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);
    }

    @Override
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        super.onApplyPower(power, target, source);
    }

    @Override
    public void duringTurn() {
        super.duringTurn();
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action) {
        super.onUseCard(card, action);
    }

    @Override
    public void atStartOfTurnPostDraw() {
    }


    @Override
    public void onVictory() {
        super.onVictory();
        // Clears the shared flag so a hit taken in one combat does not cancel the first
        // end-of-turn bonus of the next.
        TookDamage = false;
    }

    @Override
    public void onRemove() {
        super.onRemove();
    }

    @Override
    public void onCardDraw(AbstractCard card) {

    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount) {
        // Any positive damage sets the flag, whatever its damage type.
        if (damageAmount > 0) TookDamage = true;
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        // The top tier needs MasterpieceSet at 5 or more as well as 6 pieces.
        boolean MasterpieceEffect = false;
        if (!TookDamage) {
            if (owner.hasPower(MasterpieceSet.POWER_ID) && owner.getPower(MasterpieceSet.POWER_ID).amount >= 5) MasterpieceEffect = true;
            // For example, 6 pieces with MasterpieceSet 5 gives heal 2, Vigor 6 and block 3. The
            // same 6 pieces with MasterpieceSet 4 falls to the 5-piece tier: heal 2 and Vigor 3.
            // With 2 to 4 pieces it only heals 2, and with fewer than 2 nothing is granted.
            if (amount >= 6 && MasterpieceEffect) {
                addToBot(new HealAction(owner, owner, 2));
                addToBot(new ApplyPowerAction(owner, owner, new VigorPower(owner, 6)));
                addToBot(new GainBlockAction(owner, 3));
                // The multiplayer rewards call the P2PPlayer methods directly instead of queuing
                // actions. Each Vigor power is created with AbstractDungeon.player as its owner.
                if (Vars.MultiCheck()) for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.heal(2);
                    player.addPower(new VigorPower(AbstractDungeon.player, 6));
                    player.addBlock(3);
                }
            } else if (amount >= 5) {
                addToBot(new HealAction(owner, owner, 2));
                addToBot(new ApplyPowerAction(owner, owner, new VigorPower(owner, 3)));
                if (Vars.MultiCheck()) for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.heal(2);
                    player.addPower(new VigorPower(AbstractDungeon.player, 3));
                }
            } else if (amount >= 2) {
                addToBot(new HealAction(owner, owner, 2));
                if (Vars.MultiCheck()) for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.heal(2);
                }
            }
        }
        // Cleared on every end-of-turn call, including turns when the bonus was skipped, so each
        // turn is judged only on its own damage.
        TookDamage = false;
    }

    @Override
    public void updateDescription() {
        // Uses the same branching as the other sets, with thresholds 2, 5 and 6. Text piece 5
        // appears only with 6 pieces and MasterpieceSet at 5 or more.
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
        return new AntiqueSet(owner, amount);
    }
}
