// Stand-in for the game engine's FrostOrbActivateEffect: a Frost orb's burst (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class FrostOrbActivateEffect extends AbstractGameEffect {
    public FrostOrbActivateEffect(float x, float y) {
    }
}
