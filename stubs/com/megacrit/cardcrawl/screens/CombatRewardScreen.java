// Stand-in for the game engine's CombatRewardScreen: records that it was opened.
package com.megacrit.cardcrawl.screens;

public class CombatRewardScreen {
    public boolean opened;

    public void open() {
        opened = true;
    }
}
