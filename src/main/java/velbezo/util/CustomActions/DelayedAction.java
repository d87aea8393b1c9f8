/*
 * Defers an action by one queue pass: on update it appends the wrapped action to the bottom of the
 * queue, behind anything queued in the meantime.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;

public class DelayedAction extends AbstractGameAction {

    private final AbstractGameAction action;

    public DelayedAction(AbstractGameAction action) {
        this.action = action;
    }

    public void update() {
        addToBot(action);
        isDone = true;
    }
}
