/*
 * A neutral power whose one active hook lowers each attack its owner makes by the block the owner
 * holds at that moment, with zero as the floor. The other hooks are empty or defer to BasePower,
 * and amount is stored but never read by this class's own logic.
 */
package velbezo.powers.custompowers.monsters;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class DeathKnight extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("DeathKnight");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    private boolean CausedOutside = Boolean.TRUE;

    public DeathKnight(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void atStartOfTurn() {

    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }

    @Override
    public void onApplyPower(final AbstractPower power, final AbstractCreature target, final AbstractCreature source) {
        super.onApplyPower(power, target, source);
    }

    @Override
    public void atStartOfTurnPostDraw() {

    }

    // The owner's outgoing attack damage is reduced by its own current block
    @Override
    public int onAttackToChangeDamage(final DamageInfo info, int damageAmount) {
        // With no block the damage passes unchanged. With 4 block, an attack of 10 becomes 6. With
        // 12 block, 10 minus 12 gives -2, which is clamped to 0.
        if (owner.currentBlock > 0) {
            damageAmount -= owner.currentBlock;
            if(damageAmount<0){
                damageAmount = 0;
            }
        }
        // The reduced value goes through BasePower's handling rather than being returned directly,
        // so any change made there applies after the block reduction.
        return super.onAttackToChangeDamage(info, damageAmount);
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
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() { //Make a copy of this power
        // The copy carries owner and amount into a fresh instance.
        return new DeathKnight(owner, amount);
    }
}
