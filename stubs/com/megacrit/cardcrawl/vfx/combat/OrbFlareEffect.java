// Stand-in for the game engine's OrbFlareEffect: an orb's flare in two colours (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class OrbFlareEffect extends AbstractGameEffect {
    public enum OrbFlareColor { FROST }

    private Color color;
    private Color color2;

    public OrbFlareEffect(AbstractOrb orb, OrbFlareColor setColor) {
        this.color = Color.CYAN.cpy();
        this.color2 = Color.WHITE.cpy();
    }
}
