// Stand-in for the game engine's Intangible: any damage or HP loss above 1 becomes 1; one less
// each round.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class IntangiblePower extends AbstractPower {
    public static final String POWER_ID = "Intangible";

    public IntangiblePower(AbstractCreature owner, int amount) {
        this.name = "Intangible";
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.isTurnBased = true;
        updateDescription();
    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        // The game caps damage at 1 in atDamageFinalReceive, not in this hook.
        return Math.min(damageAmount, 1);
    }

    @Override
    public void atEndOfRound() {
        addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    @Override
    public void updateDescription() {
        description = "Damage and HP loss are reduced to 1 for " + amount + " turns.";
    }
}
