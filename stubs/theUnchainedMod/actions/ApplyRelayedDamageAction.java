// Stand-in for the Unchained mod's ApplyRelayedDamageAction: the target loses the relayed amount as HP.
package theUnchainedMod.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class ApplyRelayedDamageAction extends AbstractGameAction {
    public ApplyRelayedDamageAction(AbstractCreature target, int amount) {
        setValues(target, null, amount);
    }

    /** Deals what amount holds when it runs (a patch may lower it first); nothing at 0. */
    @Override
    public void update() {
        isDone = true;
        if (amount > 0) target.damage(new DamageInfo(null, amount, DamageInfo.DamageType.HP_LOSS));
    }
}
