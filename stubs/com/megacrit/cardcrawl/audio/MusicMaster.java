// Stand-in for the game engine's MusicMaster (silent).
package com.megacrit.cardcrawl.audio;

public class MusicMaster {
    public boolean silenced;

    public void unsilenceBGM() {
        silenced = false;
    }
}
