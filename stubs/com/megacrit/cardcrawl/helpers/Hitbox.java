// Stand-in for the game engine's Hitbox: a rectangle with its centre; nothing is hovered.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Hitbox {
    public float x, y, width, height, cX, cY;
    public boolean hovered;

    public Hitbox(float width, float height) {
        this(0, 0, width, height);
    }

    public Hitbox(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        move(x + width / 2f, y + height / 2f);
    }

    public void move(float cX, float cY) {
        this.cX = cX;
        this.cY = cY;
        this.x = cX - width / 2f;
        this.y = cY - height / 2f;
    }

    public void render(SpriteBatch sb) {
    }
}
