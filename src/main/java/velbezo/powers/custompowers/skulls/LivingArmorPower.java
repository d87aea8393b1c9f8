/*
 * A neutral skull power that ties LittleBone's living armor to CombustionStance. Outside that
 * stance, the normal attack damage the owner gives is halved. Each normal attack on another
 * creature with positive output queues FlameSpirits on the owner equal to that output. Attack
 * cards play COMBUST or ATTACK depending on the stance, and hits that get past block play DODGE.
 * The damage effects require the owner to be an AbstractPlayer, and the animations require
 * LittleBone.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.stances.CombustionStance;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class LivingArmorPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("LivingArmorPower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public static int HPToHold = 0;
    public static boolean HPHeld = false;
    public static boolean ReaperHealing = false;

    public LivingArmorPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Priority decides where this power's hooks run among the owner's powers, which matters
        // for the damage halving in atDamageGive.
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
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS) {
            // A hit of 7 against 7 block leaves nothing past block, so no dodge plays.
            if (damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone) {
                ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.LivingArmorAnim(), "DODGE");
            }
        }
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, final UseCardAction action) {

        if (card.type == AbstractCard.CardType.ATTACK) {
            if (owner instanceof LittleBone) {

                // The stance is read when each card is used, so entering combustion earlier in a
                // turn switches every later attack that turn to COMBUST.
                if (((LittleBone) owner).stance.ID.equals(CombustionStance.STANCE_ID))
                    ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.LivingArmorAnim(), "COMBUST");
                else
                    ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.LivingArmorAnim(), "ATTACK");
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
    public void onAttack(final DamageInfo info, final int damageAmount, final AbstractCreature target) {
        // Only NORMAL damage counts, and hits on the owner are skipped.
        if (info.type == DamageInfo.DamageType.NORMAL) {
            if (target != owner) {
                // The power amount is info.output, the damage figure before block, not
                // damageAmount. An attack with positive output grants FlameSpirits even if the
                // target blocks all of it.
                if (info.output > 0 && owner instanceof AbstractPlayer) {
                    addToBot(new ApplyPowerAction(owner, owner, new FlameSpirits(owner, info.output)));
                }
            }
        }
        super.onAttack(info, damageAmount, target);
    }


    // Normal damage is halved outside of the combustion stance
    @Override
    public float atDamageGive(float damage, final DamageInfo.DamageType type) {
        // A NORMAL 12 becomes 6.0, and an odd 7 becomes 3.5, which is left as a float for the
        // caller.
        if (type == DamageInfo.DamageType.NORMAL) {
            if (owner instanceof AbstractPlayer) {
                // The stance field is only read through an AbstractPlayer, hence the type check
                // above. In combustion the value passes unchanged.
                if (!((AbstractPlayer) owner).stance.ID.equals(CombustionStance.STANCE_ID)) {
                    damage /= 2F;
                }
            }
        }
        return super.atDamageGive(damage, type);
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
        return new LivingArmorPower(owner, amount);
    }
}
