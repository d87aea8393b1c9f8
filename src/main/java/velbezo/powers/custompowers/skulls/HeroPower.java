/*
 * A neutral skull power used only for LittleBone's hero skull animations. Attack cards play the
 * ATTACK animation, and incoming hits from other creatures that get past block play the DODGE
 * animation. No damage value or game state is changed: every other hook is empty or defers to
 * BasePower.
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

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class HeroPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("HeroPower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public HeroPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Priority decides where this power's hooks run among the owner's powers once the game
        // sorts them.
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
        // A hit of 10 from another creature against 4 block animates. THORNS damage, the owner's
        // own damage and hits fully absorbed by block do not.
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS) {
            if (damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone) {
                ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.HeroSkullAnim(), "DODGE");
            }
        }
        // The damage passes through unchanged.
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, final UseCardAction action) {

        // Non-attack cards skip the animation and only call super.
        if (card.type == AbstractCard.CardType.ATTACK) {
            if (owner instanceof LittleBone) {
                ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.HeroSkullAnim(), "ATTACK");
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
        return new HeroPower(owner, amount);
    }
}
