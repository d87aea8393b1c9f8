/*
 * A buff with no behavior of its own. It holds an amount for other code to read, writes that
 * amount into its text, and makeCopy rebuilds it with the same owner and amount.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

/**
 * Buff read by FullHousePatch: whenever the owner gambles in multiplayer, each ally is sent a
 * gamble message for this amount of gambles.
 */
public class FullHousePower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("FullHousePower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;

    public FullHousePower(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void updateDescription() {
        // Example: amount 2 gives DESCRIPTIONS[0] + "2" + DESCRIPTIONS[1].
        description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new FullHousePower(owner, amount);
    }
}
