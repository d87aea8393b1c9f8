// Stand-in for the game engine's AbstractEvent: the body text, the screen number and the button
// a player chooses.
package com.megacrit.cardcrawl.events;

public abstract class AbstractEvent {
    public String body = "";
    public int screenNum = 0;
    public boolean noCardsInRewards;
    public boolean mapOpened;

    protected abstract void buttonEffect(int buttonPressed);

    /** The player presses a dialog option. */
    public void choose(int buttonPressed) {
        buttonEffect(buttonPressed);
    }

    /**
     * Only sets a flag here; the game opens the map screen.
     */
    public void openMap() {
        mapOpened = true;
    }
}
