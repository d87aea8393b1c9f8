// Stand-in for the game engine's DarkSmokePuffEffect: a puff of dark smoke (nothing is drawn).
package com.megacrit.cardcrawl.vfx;

public class DarkSmokePuffEffect extends AbstractGameEffect {
    public DarkSmokePuffEffect(float x, float y) {
    }
}
