// Stand-in for the game engine's AbstractOrb: passive and evoke amounts, Focus applied; nothing is
// drawn.
package com.megacrit.cardcrawl.orbs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.vfx.BobEffect;

public abstract class AbstractOrb {
    protected static final float NUM_X_OFFSET = 20f, NUM_Y_OFFSET = -12f;

    public String ID;
    public String name;
    public String description;
    public int evokeAmount, passiveAmount, baseEvokeAmount, basePassiveAmount;
    public float cX, cY, tX, tY, angle, scale = 1f, fontScale = 1f, channelAnimTimer;
    public Color c = Color.WHITE.cpy();
    public Color shineColor = new Color(1f, 1f, 1f, 0f);
    public Hitbox hb = new Hitbox(96f, 96f);
    public Texture img;
    public BobEffect bobEffect = new BobEffect();

    public abstract void updateDescription();

    public abstract void onEvoke();

    public abstract AbstractOrb makeCopy();

    public abstract void playChannelSFX();

    /** Passive and evoke amounts raised by the player's Focus. */
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player == null ? null : AbstractDungeon.player.getPower("Focus");
        int focus = power == null ? 0 : power.amount;
        // Every orb takes Focus here, while the game leaves Plasma's amounts at their base values.
        passiveAmount = Math.max(0, basePassiveAmount + focus);
        evokeAmount = Math.max(0, baseEvokeAmount + focus);
    }

    public void onStartOfTurn() {
    }

    public void onEndOfTurn() {
    }

    public void triggerEvokeAnimation() {
    }

    public void update() {
        updateAnimation();
    }

    public void updateAnimation() {
    }

    public void render(SpriteBatch sb) {
    }

    protected void renderText(SpriteBatch sb) {
    }
}
