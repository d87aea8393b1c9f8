// Stand-in for the game engine's HbBlockBrokenEffect: the broken block icon (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class HbBlockBrokenEffect extends AbstractGameEffect {
    public HbBlockBrokenEffect(float x, float y) {
    }
}
