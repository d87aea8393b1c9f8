/*
 * A neutral skull power with three jobs: it queues a CauseBackswingAction after each normal
 * attack, plays LittleBone's minotaur animations, and, in multiplayer, gives the other players
 * temporary max HP when the owner takes damage past its block. onAttacked computes that share from
 * the incoming damage and still returns the damage unchanged. onUseCard only drives the attack
 * animation.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.util.CustomActions.CauseBackswingAction;
import velbezo.util.variables.Vars;

import skulmod.character.LittleBone;
import skulmod.powers.custompowers.TemporaryMaxHP;
import skulmod.util.animation.AtlasPaths;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class MinotaurusPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("MinotaurusPower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public MinotaurusPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Priority decides where this power's hooks run among the owner's powers.
        this.priority = 100;
    }

    @Override
    public void atStartOfTurn() {

    }

    @Override
    public void atStartOfTurnPostDraw() {

    }

    @Override
    public void onAttack(final DamageInfo info, final int damageAmount, final AbstractCreature target) {
        // super runs first. The backswing is then queued with info.output, the damage before
        // block, whatever the target and whether any damage got through.
        super.onAttack(info, damageAmount, target);
        if (info.type == DamageInfo.DamageType.NORMAL) {
            addToBot(new CauseBackswingAction(info.output));
        }
    }

    @Override
    public int onAttacked(final DamageInfo info, int damageAmount) {
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS) {
            // The dodge plays only for hits from another creature that are not THORNS and that
            // exceed block, such as 9 against 6.
            if (damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone) {
                ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.Minotaurus(), "DODGE");
            }
        }
        // In multiplayer, unblocked damage grants temporary max HP to the other players
        if (damageAmount - owner.currentBlock > 0 && Vars.MultiCheck()) {
            // Each player returned by GetPlayers with both flags set gets the power directly
            // through addPower on its entity, not through an ApplyPowerAction.
            for (final P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                final CharacterEntity e = player.GetEntity();
                // The share is one fifth of the full incoming damageAmount, rounded down, with a
                // floor of 1. Block only gates it: 20 against 15 block gives 4, and 3 against 0
                // block gives 1.
                e.addPower(new TemporaryMaxHP(e, Math.max(damageAmount / 5, 1)));
            }
        }
        // The damage passes through unchanged.
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, final UseCardAction action) {

        if (card.type == AbstractCard.CardType.ATTACK) {
            if (owner instanceof LittleBone) {
                ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.Minotaurus(), "ATTACK");
            }
        }
        super.onUseCard(card, action);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }

    @Override
    public void onCardDraw(final AbstractCard card) {

    }

    @Override
    public void atEndOfTurn(final boolean isPlayer) {

    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() { //Make a copy of this power
        // The copy carries owner and amount into a fresh instance.
        return new MinotaurusPower(owner, amount);
    }
}
