// Stand-in for the game engine's TopPanel, holding the potion pop-up.
package com.megacrit.cardcrawl.ui;

import com.megacrit.cardcrawl.ui.panels.PotionPopUp;

public class TopPanel {
    public PotionPopUp potionUi = new PotionPopUp();
}
