// Stand-in for the game engine's DarkOrbPassiveEffect: a Dark orb's idle particle, with its own
// colour (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class DarkOrbPassiveEffect extends AbstractGameEffect {
    private Color color = new Color(1f, 1f, 1f, 1f);

    public DarkOrbPassiveEffect(float x, float y) {
    }
}
