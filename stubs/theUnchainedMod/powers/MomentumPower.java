// Stand-in for the Unchained mod's MomentumPower: a buff whose amount stacks.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class MomentumPower extends AbstractPower {
    public static final String POWER_ID = "theUnchainedMod:MomentumPower";

    public MomentumPower(AbstractCreature owner, int amount) {
        this.ID = POWER_ID;
        this.name = "Momentum";
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "Momentum: " + amount + ".";
    }

    @Override
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);
        updateDescription();
    }

    @Override
    public void onInitialApplication() {
    }
}
