/*
 * A neutral skull power that plays LittleBone's Grim Reaper animations and follows landed normal
 * attacks with a ReaperKillAction on the target. onUseCard plays the attack animation for attack
 * cards. onAttacked plays the dodge animation when a hit from another creature would get past the
 * owner's block. onAttack queues the kill action after the hit resolves. Damage values pass
 * through unchanged in every hook.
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
import velbezo.util.CustomActions.ReaperKillAction;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class GrimReaperPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("GrimReaperPower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public static int HPToHold = 0;
    public static boolean HPHeld = false;
    public static boolean ReaperHealing = false;

    public GrimReaperPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // The game orders a creature's powers by priority, so this value decides where the hooks
        // run relative to the owner's other powers.
        this.priority = 100;
    }

    @Override
    public void atStartOfTurn() {

    }

    @Override
    public void atStartOfTurnPostDraw() {

    }

    @Override
    public int onAttacked(final DamageInfo info, int damageAmount) {
        // Self-inflicted hits and THORNS damage never animate. The test is damage minus current
        // block above zero: 8 against 5 block animates, while 5 against 5 block does not.
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS) {
            if (damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone) {
                ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.GrimReaperAnim(), "DODGE");
            }
        }
        // The damage is returned unchanged; this hook only drives animation.
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, final UseCardAction action) {

        // Only ATTACK cards animate. Skills and powers go straight to super.
        if (card.type == AbstractCard.CardType.ATTACK) {
            if (owner instanceof LittleBone) {
                ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.GrimReaperAnim(), "ATTACK");
            }
        }
        super.onUseCard(card, action);
    }

    @Override
    public void onAttack(final DamageInfo info, final int damageAmount, final AbstractCreature target) {
        super.onAttack(info, damageAmount, target);
        // A hit fully absorbed by block reaches here with 0 and queues nothing. The same holds for
        // non-NORMAL damage and for hits on the owner itself.
        if (damageAmount > 0) {
            if (info.type == DamageInfo.DamageType.NORMAL) {
                if (target != owner) {
                    // The action is queued at the bottom, so it runs after actions already
                    // waiting, including the rest of the current attack.
                    addToBot(new ReaperKillAction(target, 0, true));
                }
            }
        }
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }

    @Override
    public void onCardDraw(final AbstractCard card) {

    }

    @Override
    public int onHeal(final int healAmount) {
        return super.onHeal(healAmount);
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
        return new GrimReaperPower(owner, amount);
    }
}
