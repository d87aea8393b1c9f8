// Stand-in for the game engine's scene: only its ambiance switch.
package com.megacrit.cardcrawl.scenes;

public class AbstractScene {
    public boolean ambianceOn = true;

    public void fadeOutAmbiance() {
        // This only clears the flag; the game also fades the sound.
        ambianceOn = false;
    }
}
