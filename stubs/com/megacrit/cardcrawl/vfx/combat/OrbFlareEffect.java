// Stand-in for the game engine's OrbFlareEffect: an orb's flare in two colours picked by its kind
// (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class OrbFlareEffect extends AbstractGameEffect {
    public enum OrbFlareColor { DARK, LIGHTNING, FROST, PLASMA }

    private Color color;
    private Color color2;

    public OrbFlareEffect(AbstractOrb orb, OrbFlareColor setColor) {
        this.color = setColor == OrbFlareColor.FROST ? Color.CYAN.cpy() : Color.WHITE.cpy();
        this.color2 = Color.WHITE.cpy();
    }
}
