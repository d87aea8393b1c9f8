// Stand-in for the game engine's GameActionManager: a queue of actions run until it is empty,
// as the game's update loop would.
package com.megacrit.cardcrawl.actions;

import java.util.ArrayList;

public class GameActionManager {
    public static int turn = 0;
    public ArrayList<AbstractGameAction> actions = new ArrayList<>();
    public AbstractGameAction currentAction;
    private static final int MAX_STEPS = 100000;

    public void addToBottom(AbstractGameAction action) {
        actions.add(action);
    }

    public void addToTop(AbstractGameAction action) {
        actions.add(0, action);
    }

    /** Runs the queue, each action's update() until it is done, until nothing is left. */
    public void run() {
        int steps = 0;
        while (currentAction != null || !actions.isEmpty()) {
            if (currentAction == null) currentAction = actions.remove(0);
            AbstractGameAction a = currentAction;
            a.update();
            if (a.isDone) currentAction = null;
            if (++steps > MAX_STEPS) throw new IllegalStateException("action never finished: " + a.getClass().getName());
        }
    }

    /**
     * Empty here; the game removes queued cards that are no longer in the hand.
     */
    public void cleanCardQueue() {
    }

    public void clearPostCombatActions() {
        // Clears every action, where the game keeps some kinds.
        actions.clear();
    }

    public void clear() {
        actions.clear();
        currentAction = null;
    }
}
