// Stand-in for the game engine's EmptyStanceEffect: the flash of leaving a stance (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class EmptyStanceEffect extends AbstractGameEffect {
    public EmptyStanceEffect(float x, float y) {
    }
}
