/*
 * Records the given player as target and the local player as source with amount 1, then finishes
 * on its first update without changing any state.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class ExpandedClearSkullPowersAction extends AbstractGameAction {

    private final AbstractCreature player;

    public ExpandedClearSkullPowersAction(AbstractPlayer player) {
        this.player = player;
        this.setValues(this.player, AbstractDungeon.player, 1);
        this.actionType = ActionType.CARD_MANIPULATION;
        // The medium duration is set, but it never counts down, because update marks the action
        // done at once.
        this.duration = Settings.ACTION_DUR_MED;
    }

    @Override
    public void update() {
        this.isDone = true;
    }
}
