// Stand-in for the game engine's FontHelper: fonts are placeholders and nothing is drawn; the texts
// asked for are recorded.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class FontHelper {
    public static Object cardEnergyFont_L = new Object(), powerAmountFont = new Object();
    /** The texts asked to be drawn, in order. */
    public static ArrayList<String> drawn = new ArrayList<>();

    public static void renderFontCentered(SpriteBatch sb, Object font, String msg, float x, float y, Color c, float scale) {
        drawn.add(msg);
    }

    public static void renderFontRightTopAligned(SpriteBatch sb, Object font, String msg, float x, float y, float scale, Color c) {
        drawn.add(msg);
    }
}
