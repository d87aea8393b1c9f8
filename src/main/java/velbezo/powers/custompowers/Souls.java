/*
 * Adds the power's amount to the owner's maximum HP when it is first applied and again on each
 * stack, then takes the current amount back off on victory or removal. HPUp marks that a bonus is
 * in place, so the subtraction runs at most once. This holds even when both onVictory and onRemove
 * fire. The net change comes out to zero only while amount equals the sum of everything that was
 * added.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class Souls extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(Souls.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    private boolean HPUp;

    public Souls(AbstractCreature owner, int amount) {
        super(POWER_ID,TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
        // Only maxHealth is raised. Current health is not touched here.
        owner.maxHealth = owner.maxHealth + amount;
        HPUp = true;
    }

    @Override
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);
        // The bonus uses stackAmount itself. For example, applying 3 and then stacking 2 adds 5
        // maximum HP in total.
        owner.maxHealth = owner.maxHealth + stackAmount;
        HPUp = true;
    }

    @Override
    public void onPlayCard(AbstractCard card, AbstractMonster m) {
        super.onPlayCard(card, m);
    }

    @Override
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        super.onApplyPower(power, target, source);
    }

    @Override
    public void atStartOfTurnPostDraw() {

    }

    @Override
    public void onVictory() {
        // Takes off the current amount, not the sum that was added. The flag stops onRemove from
        // subtracting a second time after a victory.
        if (HPUp) {
            owner.maxHealth = owner.maxHealth - amount;
            HPUp = false;
        }
    }

    @Override
    public void onRemove() {
        if (HPUp) {
            owner.maxHealth = owner.maxHealth - amount;
            HPUp = false;
        }
    }

    @Override
    public void onCardDraw(AbstractCard card) {

    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {

    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new Souls(owner, amount);
    }

}
