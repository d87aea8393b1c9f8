// Stand-in for the game engine's ScreenShake (nothing shakes).
package com.megacrit.cardcrawl.helpers;

public class ScreenShake {
    public void rumble(float duration) {
    }
}
