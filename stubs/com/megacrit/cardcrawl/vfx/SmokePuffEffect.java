// Stand-in for the game engine's SmokePuffEffect: a puff of smoke (nothing is drawn).
package com.megacrit.cardcrawl.vfx;

public class SmokePuffEffect extends AbstractGameEffect {
    public SmokePuffEffect(float x, float y) {
    }
}
