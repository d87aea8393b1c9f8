/*
 * Adds Mantra to the owner at once instead of queueing it: the inner ApplyPowerAction is updated
 * directly inside this action's own update, then the owner's Mantra power is stacked by zero.
 */
package fendeVel.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.watcher.MantraPower;

public class ApplyMantraAction extends AbstractGameAction {
    AbstractCreature owner;
    Integer amount;

    public ApplyMantraAction(AbstractCreature owner, Integer amount){
        this.owner = owner;
        this.amount = amount;
    }
    @Override
    public void update() {
        if(!isDone){
            new ApplyPowerAction(owner, owner, new MantraPower(owner, this.amount)).update();
            // A zero stack adds no Mantra but runs the power's stacking handling again after the
            // apply.
            if(owner.hasPower(MantraPower.POWER_ID))
                owner.getPower(MantraPower.POWER_ID).stackPower(0);
            isDone = true;
        }
    }
}
