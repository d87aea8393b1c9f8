// Stand-in for the Unchained mod's GainRelayAction: raises the target's Relay by the amount.
package theUnchainedMod.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import theUnchainedMod.patches.RelayHelpers;

public class GainRelayAction extends AbstractGameAction {
    public GainRelayAction(AbstractCreature target, int amount) {
        setValues(target, target, amount);
    }

    @Override
    public void update() {
        RelayHelpers.currentRelay.set(target, RelayHelpers.currentRelay.get(target) + amount);
        isDone = true;
    }
}
