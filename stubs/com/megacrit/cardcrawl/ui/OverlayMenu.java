// Stand-in for the game engine's OverlayMenu.
package com.megacrit.cardcrawl.ui;

public class OverlayMenu {
    public boolean combatPanelsShown = true;

    public void hideCombatPanels() {
        combatPanelsShown = false;
    }
}
