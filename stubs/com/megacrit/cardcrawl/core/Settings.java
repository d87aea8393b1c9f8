// Stand-in for the game engine's Settings: screen size and timing constants.
package com.megacrit.cardcrawl.core;

public class Settings {
    public static float WIDTH = 1920f, HEIGHT = 1080f;
    public static float scale = 1f, yScale = 1f;
    public static float ACTION_DUR_FAST = 0.25f, ACTION_DUR_MED = 0.5f;
    public static boolean FAST_MODE = false;
    public static boolean SHOW_DMG_BLOCK = false;
}
