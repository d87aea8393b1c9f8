/*
 * Gives a buff that spends FlameSpirits stacks to absorb damage from normal attacks, and wears
 * itself down by one stack for each hit that does this. When a qualifying hit lands, onAttacked
 * takes up to the hit's damage from FlameSpirits' amount and queues a PacedRemoveAction at the
 * bottom of the queue. The MidAttack flag links the two: each hit sets it, and the first queued
 * action to run clears it. Later queued actions then do nothing unless another hit has set the
 * flag again.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class SoulArmorPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(SoulArmorPower.class.getSimpleName());
    private boolean MidAttack = true;
    private static final AbstractPower.PowerType TYPE = AbstractPower.PowerType.BUFF;
    private static final boolean TURN_BASED = false;

    public SoulArmorPower(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }

    /**
     * This override is empty, so applying more SoulArmor to a creature that has it leaves the
     * amount unchanged.
     */
    @Override
    public void stackPower(int stackAmount) {

    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount) {
        // Only positive NORMAL-type damage counts, and only while the owner has FlameSpirits.
        // Otherwise the damage passes through unchanged.
        if (damageAmount > 0 && info.type == DamageInfo.DamageType.NORMAL && owner.hasPower(FlameSpirits.POWER_ID)) {
            MidAttack = true;
            AbstractPower pow = owner.getPower(FlameSpirits.POWER_ID);
            // For example, a hit of 7 against FlameSpirits 4 gives Num 4, so 3 damage goes through
            // and FlameSpirits drops to 0.
            int Num = Math.min(damageAmount, pow.amount);
            damageAmount = damageAmount - Num;
            pow.amount = pow.amount - Num;
            // FlameSpirits at zero is removed at the top of the queue, so it is gone before other
            // pending actions run.
            if (pow.amount == 0)
                this.addToTop(new RemoveSpecificPowerAction(owner, owner, pow));
            addToBot(new PacedRemoveAction(this));
        }
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void updateDescription() {
        // Text piece 0 is used only at exactly one stack. Any other amount puts the number between
        // pieces 1 and 2.
        if (amount != 1) {
            description = DESCRIPTIONS[1] + amount + DESCRIPTIONS[2];
        } else {
            description = DESCRIPTIONS[0];
        }
    }

    @Override
    public AbstractPower makeCopy() {
        return new SoulArmorPower(owner, amount);
    }

    /**
     * Inner class, so it reads and clears the outer MidAttack flag and uses the outer owner.
     */
    private class PacedRemoveAction extends AbstractGameAction {
        private final SoulArmorPower pow;

        public PacedRemoveAction(SoulArmorPower soulArmorPower) {
            this.pow = soulArmorPower;
        }

        public void update() {
            if (MidAttack) {
                MidAttack = false;
                // At one stack or fewer, the power removes itself through an action. Above that,
                // it drops one stack directly.
                if (pow.amount <= 1)
                    addToBot(new RemoveSpecificPowerAction(owner, owner, pow));
                else
                    pow.amount--;
            }
            this.isDone = true;
        }
    }
}
