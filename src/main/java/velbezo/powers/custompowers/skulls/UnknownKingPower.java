/*
 * A neutral skull power that builds ManaPower on its owner as cards are drawn and changes form
 * once the player's ManaPower reaches 100. Below that cap, each drawn card queues 1 Mana. At or
 * above it, each turn start queues one extra draw, and the name and description switch to the
 * capped strings. The animations choose between the king of heroes and unknown king sets through
 * Vars.HasEnoughMana, a separate check from ManaCapped.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.powers.custompowers.ManaPower;
import velbezo.util.variables.Vars;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class UnknownKingPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("UnknownKingPower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public static int HPToHold = 0;
    public static boolean HPHeld = false;
    public static boolean ReaperHealing = false;

    public UnknownKingPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Priority decides where this power's hooks run among the owner's powers.
        this.priority = 100;
    }

    @Override
    public void atStartOfTurn() {
        // The cap is checked at turn start. A turn that reaches 100 partway through gains the
        // extra draw from the next turn onward.
        if (ManaCapped()) {
            addToBot(new DrawCardAction(1));
        }
    }

    @Override
    public void atStartOfTurnPostDraw() {

    }

    @Override
    public int onAttacked(final DamageInfo info, int damageAmount) {
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS) {
            if (damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone) {
                // The animation set follows Vars.HasEnoughMana here, not ManaCapped.
                if (Vars.HasEnoughMana())
                    ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.KingOfHeroesAnim(), "DODGE");
                else
                    ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.UnknownKingAnim(), "DODGE");
            }
        }
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, final UseCardAction action) {

        if (card.type == AbstractCard.CardType.ATTACK) {
            if (owner instanceof LittleBone) {
                // The same Vars.HasEnoughMana test picks the attack animation set.
                if (Vars.HasEnoughMana())
                    ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.KingOfHeroesAnim(), "ATTACK");
                else
                    ((LittleBone) AbstractDungeon.player).AnimateSkull(AtlasPaths.UnknownKingAnim(), "ATTACK");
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
        // ManaCapped is checked before the queued Mana resolves. Drawing several cards at 99 can
        // therefore queue several stacks and leave the total above 100.
        if (!ManaCapped()) {
            addToBot(new ApplyPowerAction(owner, owner, new ManaPower(owner, 1)));
        }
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
        // The capped strings show only when the player is also the owner. On any other creature
        // the base pair is used even if the player is capped. Entries 2 and 3 set the name, not
        // the description.
        if (ManaCapped() && AbstractDungeon.player == owner) {
            name = DESCRIPTIONS[3];
            description = DESCRIPTIONS[1];
        } else {
            name = DESCRIPTIONS[2];
            description = DESCRIPTIONS[0];
        }
    }

    @Override
    public AbstractPower makeCopy() { //Make a copy of this power
        return new UnknownKingPower(owner, amount);
    }

    /**
     * Reads the player's ManaPower, never the owner's, and returns false when the player has none.
     * A player at 99 is not capped; 100 and above is.
     */
    public static boolean ManaCapped() {
        if (AbstractDungeon.player.hasPower(ManaPower.POWER_ID) && AbstractDungeon.player.getPower(ManaPower.POWER_ID).amount >= 100) {
            return true;
        }
        return false;
    }
}
