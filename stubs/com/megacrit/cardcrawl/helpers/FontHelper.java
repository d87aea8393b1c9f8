// Stand-in for the game engine's FontHelper: fonts are placeholders and nothing is drawn.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FontHelper {
    public static Object cardEnergyFont_L = new Object(), powerAmountFont = new Object();

    public static void renderFontCentered(SpriteBatch sb, Object font, String msg, float x, float y, Color c, float scale) {
    }

    public static void renderFontRightTopAligned(SpriteBatch sb, Object font, String msg, float x, float y, float scale, Color c) {
    }
}
