// Stand-in for the game engine's DarkOrbActivateParticle: a particle of a Dark orb's burst, with
// its own colour (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class DarkOrbActivateParticle extends AbstractGameEffect {
    private Color color = new Color(1f, 1f, 1f, 1f);

    public DarkOrbActivateParticle(float x, float y) {
    }
}
