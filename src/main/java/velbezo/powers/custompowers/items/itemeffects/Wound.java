/*
 * A debuff whose own logic runs only when it is applied again: the game calls stackPower for a
 * second application, and that call queues damage to the owner and the power's removal, so the
 * second application uses up both stacks. The remaining hooks are empty overrides or pass straight
 * to BasePower. makeCopy rebuilds the power from owner and amount for the cloneable power
 * interface.
 */
package velbezo.powers.custompowers.items.itemeffects;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class Wound extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("Wound");
    private static final PowerType TYPE = PowerType.DEBUFF;
    private static final boolean TURN_BASED = false;

    public Wound(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void atStartOfTurn() {

    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }

    // Stacking a second wound deals the combined amount as damage and removes the power
    @Override
    public void stackPower(final int stackAmount) {
        // Both actions go to the top of the queue, so the removal queued next runs before this
        // damage. The damage adds the held amount to the new stack before super changes amount: 3
        // held plus 4 applied deals 7. It is typed THORNS, not NORMAL.
        addToTop(new DamageAction(owner, new DamageInfo(source, amount+stackAmount, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.SLASH_VERTICAL));
        addToTop(new RemoveSpecificPowerAction(owner, owner, POWER_ID));
        // super still adds the stack to amount, but the removal action is already queued, so the
        // merged value does not stay on the owner.
        super.stackPower(stackAmount);
    }

    @Override
    public float atDamageGive(final float damage, final DamageInfo.DamageType type) {
        return super.atDamageGive(damage, type);
    }

    @Override
    public void atStartOfTurnPostDraw() {

    }

    @Override
    public void onVictory() {

    }

    @Override
    public void onRemove() {

    }

    @Override
    public void onCardDraw(final AbstractCard card) {
    }


    @Override
    public void atEndOfTurn(final boolean isPlayer) {

    }


    @Override
    public void updateDescription() {
        // The text is fixed and does not include amount.
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() { //Make a copy of this power
        // The copy keeps owner and amount only.
        return new Wound(owner, amount);
    }
}
