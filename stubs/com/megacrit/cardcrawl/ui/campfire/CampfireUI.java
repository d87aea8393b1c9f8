// Stand-in for the game engine's CampfireUI: counts how often it was reopened.
package com.megacrit.cardcrawl.ui.campfire;

public class CampfireUI {
    public int timesReopened;

    public void reopen() {
        timesReopened++;
    }
}
