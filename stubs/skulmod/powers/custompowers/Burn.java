// Stand-in for the LittleBone mod's Burn: a debuff; at the start of its turn the owner loses its amount
// in HP, then Burn drops by 1.
package skulmod.powers.custompowers;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class Burn extends AbstractPower {
    public static final String POWER_ID = "skulmod:Burn";

    public Burn(AbstractCreature owner, int amount) {
        this.ID = POWER_ID;
        this.name = "Burn";
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "At the start of its turn, loses " + amount + " HP, then Burn goes down by 1.";
    }

    @Override
    public void atStartOfTurn() {
        owner.damage(new DamageInfo(null, amount, DamageInfo.DamageType.HP_LOSS));
        if (--amount <= 0) addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        else updateDescription();
    }
}
