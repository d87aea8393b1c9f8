// Stand-in for the Unchained mod's CrushedArmorPower: a debuff; attacks deal its amount more damage to the owner.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class CrushedArmorPower extends AbstractPower {
    public static final String POWER_ID = "theUnchainedMod:CrushedArmorPower";

    public CrushedArmorPower(AbstractCreature owner, int amount) {
        this.ID = POWER_ID;
        this.name = "Crushed Armor";
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.DEBUFF;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "Attacks deal " + amount + " more damage to this creature.";
    }

    @Override
    public float atDamageReceive(float damage, DamageInfo.DamageType damageType) {
        return damageType == DamageInfo.DamageType.NORMAL ? damage + amount : damage;
    }
}
