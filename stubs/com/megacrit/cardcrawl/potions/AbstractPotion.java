// Stand-in for the game engine's AbstractPotion: its text, potency and look in fields;
// initializeImage picks the textures for its size.
package com.megacrit.cardcrawl.potions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import java.util.ArrayList;

public abstract class AbstractPotion {
    public enum PotionRarity { COMMON, UNCOMMON, RARE }
    public enum PotionSize { HEART, JAR }
    public enum PotionColor { STRENGTH, ANCIENT, ENERGY, SWIFT, SMOKE }

    public String ID;
    public String name;
    public String description;
    public PotionRarity rarity;
    public PotionSize size;
    public PotionColor color;
    public int potency;
    public boolean isThrown, targetRequired;
    public Color labOutlineColor = Color.WHITE.cpy();
    public ArrayList<PowerTip> tips = new ArrayList<>();
    private Texture containerImg, liquidImg, hybridImg, spotsImg, outlineImg;

    public AbstractPotion(String name, String id, PotionRarity rarity, PotionSize size, PotionColor color) {
        this.name = name;
        this.ID = id;
        this.rarity = rarity;
        this.size = size;
        this.color = color;
        this.potency = getPotency();
        initializeImage();
    }

    /** The textures for the potion's size: none in the stand-in, unless a patch sets them. */
    private void initializeImage() {
        containerImg = liquidImg = hybridImg = spotsImg = outlineImg = null;
    }

    public abstract void use(AbstractCreature target);

    public abstract int getPotency(int ascensionLevel);

    public abstract AbstractPotion makeCopy();

    public int getPotency() {
        return getPotency(AbstractDungeon.ascensionLevel);
    }

    public void initializeData() {
    }

    public void upgradePotion() {
    }

    public boolean canUse() {
        // Usable only while the room is in combat here, whereas the game's base check also allows
        // use outside combat.
        return AbstractDungeon.getCurrRoom() != null && AbstractDungeon.getCurrRoom().phase == AbstractRoom.RoomPhase.COMBAT;
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }
}
