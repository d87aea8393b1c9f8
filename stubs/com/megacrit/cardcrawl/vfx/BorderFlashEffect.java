// Stand-in for the game engine's BorderFlashEffect: a flash of the screen border (nothing is drawn).
package com.megacrit.cardcrawl.vfx;

import com.badlogic.gdx.graphics.Color;

public class BorderFlashEffect extends AbstractGameEffect {
    public BorderFlashEffect(Color color, boolean additive) {
    }
}
