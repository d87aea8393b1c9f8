// Stand-in for the game engine's FlashPotionEffect: a potion's flash, with the potion's textures
// (none in the stand-in; a patch may set them) (nothing is drawn).
package com.megacrit.cardcrawl.vfx;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.potions.AbstractPotion;

public class FlashPotionEffect extends AbstractGameEffect {
    private Texture containerImg, liquidImg, hybridImg, spotsImg;

    public FlashPotionEffect(AbstractPotion p) {
        containerImg = liquidImg = hybridImg = spotsImg = null;
    }
}
