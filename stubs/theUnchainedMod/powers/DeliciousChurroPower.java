// Stand-in for the Unchained mod's DeliciousChurroPower: a buff of charges that callers spend one at a
// time (onSpecificTrigger); it goes away at 0.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class DeliciousChurroPower extends AbstractPower {
    public static final String POWER_ID = "theUnchainedMod:DeliciousChurroPower";

    public DeliciousChurroPower(AbstractCreature owner, int amount) {
        this.ID = POWER_ID;
        this.name = "Delicious Churro";
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "The next " + amount + " chain(s) you start are doubled.";
    }

    /** Spends one charge; the last one removes the power. */
    @Override
    public void onSpecificTrigger() {
        if (--amount <= 0) owner.powers.remove(this);
        else updateDescription();
    }
}
