// Stand-in for the game engine's AbstractMonster: HP, moves and intent in fields; a move chosen by
// getMove, played by takeTurn; its intent damage worked out from the powers; nothing is drawn.
package com.megacrit.cardcrawl.monsters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AbstractMonster extends AbstractCreature {
    public enum EnemyType { NORMAL, ELITE }
    public enum Intent { ATTACK, ATTACK_BUFF, ATTACK_DEBUFF, ATTACK_DEFEND, BUFF, DEBUFF, DEFEND, ESCAPE, MAGIC, NONE, STUN }

    public static final String[] TEXT = new String[40];
    static {
        Arrays.fill(TEXT, "Blocked");
    }
    protected static final float BLOCK_ICON_X = 0f, BLOCK_ICON_Y = 0f;

    public EnemyType type = EnemyType.NORMAL;
    public ArrayList<DamageInfo> damage = new ArrayList<>();
    public ArrayList<Byte> moveHistory = new ArrayList<>();
    public EnemyMoveInfo move;
    public byte nextMove = -1;
    public Intent intent = Intent.NONE;
    public String moveName;
    public boolean isMultiDmg;
    private int intentDmg = -1;
    private int intentMultiAmt = 0;
    public Texture img;
    public Object animation;
    public AnimationState state = new AnimationState();

    public AbstractMonster(String name, String id, int maxHealth, float hb_x, float hb_y, float hb_w, float hb_h, String imgUrl, float offsetX, float offsetY) {
        this.name = name;
        this.id = id;
        this.maxHealth = maxHealth;
        this.currentHealth = maxHealth;
        this.hb_x = hb_x;
        this.hb_y = hb_y;
        this.hb_w = hb_w;
        this.hb_h = hb_h;
        this.drawX = offsetX;
        this.drawY = offsetY;
        this.hb = new com.megacrit.cardcrawl.helpers.Hitbox(offsetX + hb_x, offsetY + hb_y, hb_w, hb_h);
    }

    public abstract void takeTurn();

    protected abstract void getMove(int num);

    public void rollMove() {
        getMove(AbstractDungeon.aiRng.random(99));
    }

    public void setMove(String moveName, byte nextMove, Intent intent, int baseDamage, int multiplier, boolean isMultiDamage) {
        this.moveName = moveName;
        if (nextMove != -1) moveHistory.add(nextMove);
        this.move = new EnemyMoveInfo(nextMove, intent, baseDamage, multiplier, isMultiDamage);
        this.nextMove = nextMove;
        this.intent = intent;
        this.intentMultiAmt = isMultiDamage ? multiplier : 0;
        this.isMultiDmg = isMultiDamage;
        applyPowers();
    }

    public void setMove(String moveName, byte nextMove, Intent intent, int baseDamage) {
        setMove(moveName, nextMove, intent, baseDamage, 0, false);
    }

    public void setMove(String moveName, byte nextMove, Intent intent) {
        setMove(moveName, nextMove, intent, -1, 0, false);
    }

    public void setMove(byte nextMove, Intent intent, int baseDamage, int multiplier, boolean isMultiDamage) {
        setMove(null, nextMove, intent, baseDamage, multiplier, isMultiDamage);
    }

    public void setMove(byte nextMove, Intent intent, int baseDamage) {
        setMove(null, nextMove, intent, baseDamage, 0, false);
    }

    public void setMove(byte nextMove, Intent intent) {
        setMove(null, nextMove, intent, -1, 0, false);
    }

    /** Each damage entry and the intent as this monster's and the player's powers make them. */
    public void applyPowers() {
        for (DamageInfo info : damage) info.applyPowers(this, AbstractDungeon.player);
        if (move != null && move.baseDamage > -1) calculateDamage(move.baseDamage);
    }

    private void calculateDamage(int dmg) {
        DamageInfo info = new DamageInfo(this, dmg);
        info.applyPowers(this, AbstractDungeon.player);
        intentDmg = info.output;
    }

    public int getIntentDmg() {
        return intentDmg;
    }

    public void usePreBattleAction() {
    }

    public void setHp(int hp) {
        maxHealth = hp;
        currentHealth = hp;
    }

    /**
     * The atlas, skeleton and scale are ignored and only a fresh AnimationState is made, where the
     * game loads a Spine skeleton from those files.
     */
    public void loadAnimation(String atlasUrl, String skeletonUrl, float scale) {
        state = new AnimationState();
    }

    @Override
    public void die() {
        die(true);
    }

    /**
     * triggerRelics is ignored, so no relic learns of the death here, whereas in the game the
     * player's relics react to a monster's death when it is true.
     */
    public void die(boolean triggerRelics) {
        isDying = true;
        currentHealth = 0;
        for (AbstractPower p : new ArrayList<>(powers)) p.onDeath();
    }

    public void onBossVictoryLogic() {
    }

    /**
     * Empty here, so health bar, intent and animation timers never advance, unlike the game's
     * per-frame update.
     */
    public void update() {
    }

    public void render(SpriteBatch sb) {
    }

    public void renderIntent(SpriteBatch sb) {
    }

    public void renderIntentVfxBehind(SpriteBatch sb) {
    }

    public void renderIntentVfxAfter(SpriteBatch sb) {
    }

    public void renderDamageRange(SpriteBatch sb) {
    }
}
