// Stand-in for the game engine's DarkOrbActivateEffect: a Dark orb's burst (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class DarkOrbActivateEffect extends AbstractGameEffect {
    public DarkOrbActivateEffect(float x, float y) {
    }
}
