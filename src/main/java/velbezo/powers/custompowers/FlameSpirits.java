/*
 * A buff whose stacks build toward a cap of 120. When stacking reaches the cap, it queues its own
 * removal followed by a change into CombustionStance. The description shows how many stacks remain
 * before the cap.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.stances.CombustionStance;

/*
    Enters Combustion stance once the stack cap is reached
 */

public class FlameSpirits extends BasePower implements CloneablePowerInterface
{
    /**
     * The cap is held per instance, and both stackPower and the description read it.
     */
    private int FlameSpiritsCap = 120;
    public static final String POWER_ID = VelbeZoMod.makeID(FlameSpirits.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;

    public FlameSpirits(AbstractCreature owner, int amount)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication()
    {
        super.onInitialApplication();
        updateDescription();
    }

    @Override
    public void stackPower(int stackAmount) {
        amount += stackAmount;
        // Overshoot is clamped, so 100 plus 30 becomes 120 and triggers the stance change.
        if (amount >= FlameSpiritsCap)
        {
            amount = FlameSpiritsCap;
        }
        if (amount <= 0)
        {
            // When the stack count drops to 0 or below, removal goes to the top of the queue,
            // ahead of other waiting actions.
            addToTop(new RemoveSpecificPowerAction(owner, owner,this));
        }
        // The cap is checked only in stackPower; a power constructed with 120 or more does not
        // change stance until it is stacked.
        if (amount == FlameSpiritsCap)
        {
            addToBot(new RemoveSpecificPowerAction(owner, owner, this));
            addToBot(new ChangeStanceAction(new CombustionStance()));
        }
    }

    @Override
    public void updateDescription()
    {
        // An amount of 45 shows 75 remaining.
        description = DESCRIPTIONS[0] + (FlameSpiritsCap - amount) + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy()
    {
        return new FlameSpirits(owner, amount);
    }

}
