// Stand-in for the game engine's DeckPoofEffect: a puff over a pile (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class DeckPoofEffect extends AbstractGameEffect {
    public DeckPoofEffect(float x, float y, boolean isDeck) {
    }
}
