// Stand-in for the LittleBone mod's TemporaryMaxHP: raises the owner's max HP (and HP) by its amount
// until the combat is won.
package skulmod.powers.custompowers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class TemporaryMaxHP extends AbstractPower {
    public static final String POWER_ID = "skulmod:TemporaryMaxHP";

    public TemporaryMaxHP(AbstractCreature owner, int amount) {
        this.ID = POWER_ID;
        this.name = "Temporary Max HP";
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "Max HP raised by " + amount + " for this combat.";
    }

    @Override
    public void onInitialApplication() {
        owner.increaseMaxHp(amount, false);
    }

    @Override
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);
        owner.increaseMaxHp(stackAmount, false);
        updateDescription();
    }

    @Override
    public void onVictory() {
        owner.decreaseMaxHealth(amount);
    }
}
