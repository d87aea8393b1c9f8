// Stand-in for the game engine's EnergyManager: the energy a turn gives (energy) and its base
// (energyMaster); the energy left this turn lives in EnergyPanel.
package com.megacrit.cardcrawl.core;

import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

public class EnergyManager {
    public int energy;
    public int energyMaster;

    public EnergyManager(int e) {
        energy = e;
        energyMaster = e;
    }

    /**
     * Leftover energy is always dropped here, while the game keeps it for relics or powers that
     * conserve energy.
     */
    public void recharge() {
        EnergyPanel.setEnergy(energy);
    }

    public void use(int e) {
        EnergyPanel.useEnergy(e);
    }
}
