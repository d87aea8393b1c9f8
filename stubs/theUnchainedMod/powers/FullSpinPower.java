// Stand-in for the Unchained mod's FullSpinPower: a buff whose amount new Swirls get as extra damage.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class FullSpinPower extends AbstractPower {
    public static final String POWER_ID = "theUnchainedMod:FullSpinPower";

    public FullSpinPower(AbstractCreature owner, int amount) {
        this.ID = POWER_ID;
        this.name = "Full Spin";
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "Swirls deal " + amount + " more damage.";
    }
}
