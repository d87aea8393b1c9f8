// Stand-in for the game engine's AbstractGameEffect: a visual effect; it does nothing and is done
// at once.
package com.megacrit.cardcrawl.vfx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class AbstractGameEffect {
    public float duration;
    public boolean isDone;
    protected Color color = Color.WHITE.cpy();

    /**
     * Done at once; the game's effect first runs down its duration by frame time before it
     * finishes.
     */
    public void update() {
        isDone = true;
    }

    public void render(SpriteBatch sb) {
    }

    public void dispose() {
    }
}
