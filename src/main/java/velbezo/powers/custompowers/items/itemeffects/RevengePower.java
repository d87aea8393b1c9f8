/*
 * A one-shot debuff. At its owner's turn start it flashes, queues damage equal to its amount
 * against the owner with no source creature, and then queues its own removal, so it fires only
 * once.
 */
package velbezo.powers.custompowers.items.itemeffects;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

/**
 * Debuff RevengeSet puts on an attacker: at the start of its turn it takes the amount as damage
 * and the power is removed.
 */
public class RevengePower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("RevengePower");
    private static final PowerType TYPE = PowerType.DEBUFF;
    private static final boolean TURN_BASED = true;

    public RevengePower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void atStartOfTurn() {
        // flash is only the visual cue. The damage and the removal below both go to the bottom of
        // the queue and resolve after any actions already waiting.
        flash();
        // THORNS, like Wound, so the skull powers' onAttacked checks skip this hit.
        addToBot(new DamageAction(owner, new DamageInfo(null, amount, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.FIRE));
        // Queued behind the damage, so the power is still present while the hit resolves. Without
        // this removal the damage would repeat at every turn start.
        addToBot(new RemoveSpecificPowerAction(owner, owner, this));
    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new RevengePower(owner, amount);
    }
}
