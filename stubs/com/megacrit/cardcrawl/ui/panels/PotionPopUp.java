// Stand-in for the game engine's PotionPopUp: the slot of the potion in use and the monster it is
// aimed at.
package com.megacrit.cardcrawl.ui.panels;

import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class PotionPopUp {
    private int slot;
    private AbstractMonster hoveredMonster;

    public void open(int slot, AbstractMonster hoveredMonster) {
        this.slot = slot;
        this.hoveredMonster = hoveredMonster;
    }
}
