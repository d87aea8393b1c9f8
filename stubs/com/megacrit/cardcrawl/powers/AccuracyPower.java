// Stand-in for the game engine's Accuracy: Shivs deal its amount more damage.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class AccuracyPower extends AbstractPower {
    public static final String POWER_ID = "Accuracy";

    public AccuracyPower(AbstractCreature owner, int amount) {
        this.name = "Accuracy";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    /**
     * The game raises each Shiv's base damage instead, while this adds the bonus when damage is
     * computed.
     */
    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type, AbstractCard card) {
        return card != null && "Shiv".equals(card.cardID) ? damage + amount : damage;
    }

    @Override
    public void updateDescription() {
        description = "Shivs deal " + amount + " more damage.";
    }
}
