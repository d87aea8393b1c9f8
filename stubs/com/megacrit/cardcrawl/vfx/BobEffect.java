// Stand-in for the game engine's BobEffect: an orb's bobbing offset (still).
package com.megacrit.cardcrawl.vfx;

public class BobEffect {
    public float y;
}
