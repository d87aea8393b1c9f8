// Stand-in for the game engine's EnergyPanel: the energy the player has left this turn.
package com.megacrit.cardcrawl.ui.panels;

public class EnergyPanel {
    public static int totalCount = 0;

    public static void setEnergy(int energy) {
        totalCount = Math.max(0, energy);
    }

    public static void addEnergy(int e) {
        totalCount = Math.max(0, totalCount + e);
    }

    public static void useEnergy(int e) {
        totalCount = Math.max(0, totalCount - e);
    }

    public static int getCurrentEnergy() {
        return totalCount;
    }
}
