// Stand-in for the game engine's AbstractCreature: HP, block and powers held in fields; damage
// goes through the powers' hooks, then block, then HP.
package com.megacrit.cardcrawl.core;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;

public abstract class AbstractCreature {
    public String name;
    public String id;
    public ArrayList<AbstractPower> powers = new ArrayList<>();
    public boolean isPlayer;
    public int maxHealth;
    public int currentHealth;
    public int currentBlock;
    public int lastDamageTaken;
    public int gold;
    public boolean isDying;
    public boolean isDead;
    public boolean halfDead;
    public boolean isEscaping;
    public boolean escaped;
    public boolean flipHorizontal;
    public float drawX, drawY, dialogX, dialogY, hb_x, hb_y, hb_w, hb_h;
    public Hitbox hb = new Hitbox(100, 100);

    public void addPower(AbstractPower powerToApply) {
        powers.add(powerToApply);
    }

    public AbstractPower getPower(String powerId) {
        for (AbstractPower p : powers) if (p.ID != null && p.ID.equals(powerId)) return p;
        return null;
    }

    public boolean hasPower(String powerId) {
        return getPower(powerId) != null;
    }

    public boolean isDeadOrEscaped() {
        return isDying || isDead || halfDead || isEscaping || escaped || currentHealth <= 0;
    }

    public void addBlock(int blockAmount) {
        if (blockAmount > 0) currentBlock += blockAmount;
        for (AbstractPower p : new ArrayList<>(powers)) p.onGainedBlock(blockAmount);
        if (currentBlock > 999) currentBlock = 999;
    }

    public void loseBlock(int amount) {
        currentBlock = Math.max(0, currentBlock - amount);
    }

    public void loseBlock() {
        currentBlock = 0;
    }

    /** Takes block off the damage; what is left goes on to HP. */
    protected int decrementBlock(DamageInfo info, int damageAmount) {
        if (info.type != DamageInfo.DamageType.HP_LOSS && currentBlock > 0) {
            if (damageAmount > currentBlock) {
                damageAmount -= currentBlock;
                currentBlock = 0;
            } else {
                currentBlock -= damageAmount;
                damageAmount = 0;
            }
        }
        return damageAmount;
    }

    public void damage(DamageInfo info) {
        int damageAmount = info.output;
        if (info.owner != null) for (AbstractPower p : new ArrayList<>(info.owner.powers)) damageAmount = p.onAttackToChangeDamage(info, damageAmount);
        for (AbstractPower p : new ArrayList<>(powers)) damageAmount = p.onAttackedToChangeDamage(info, damageAmount);
        damageAmount = decrementBlock(info, Math.max(0, damageAmount));
        if (info.owner != null) for (AbstractPower p : new ArrayList<>(info.owner.powers)) p.onAttack(info, damageAmount, this);
        for (AbstractPower p : new ArrayList<>(powers)) damageAmount = p.onAttacked(info, damageAmount);
        for (AbstractPower p : new ArrayList<>(powers)) damageAmount = p.onLoseHp(damageAmount);
        loseHealth(info, Math.max(0, damageAmount));
    }

    /** The HP part of damage: lowers HP, tells the powers, dies at 0. */
    protected void loseHealth(DamageInfo info, int damageAmount) {
        lastDamageTaken = Math.min(damageAmount, currentHealth);
        if (damageAmount > 0) {
            currentHealth -= damageAmount;
            for (AbstractPower p : new ArrayList<>(powers)) p.wasHPLost(info, damageAmount);
        }
        if (currentHealth <= 0) {
            currentHealth = 0;
            die();
        }
    }

    public void die() {
        isDying = true;
        isDead = true;
    }

    public void heal(int healAmount, boolean showEffect) {
        if (isDying) return;
        for (AbstractPower p : new ArrayList<>(powers)) healAmount = p.onHeal(healAmount);
        currentHealth = Math.min(maxHealth, currentHealth + Math.max(0, healAmount));
    }

    public void heal(int amount) {
        heal(amount, true);
    }

    public void increaseMaxHp(int amount, boolean showEffect) {
        maxHealth += amount;
        heal(amount, false);
    }

    public void decreaseMaxHealth(int amount) {
        maxHealth = Math.max(1, maxHealth - amount);
        if (currentHealth > maxHealth) currentHealth = maxHealth;
    }

    public void applyStartOfTurnPowers() {
        for (AbstractPower p : new ArrayList<>(powers)) p.atStartOfTurn();
    }

    public void applyEndOfTurnTriggers() {
        for (AbstractPower p : new ArrayList<>(powers)) p.atEndOfTurn(isPlayer);
    }

    /**
     * The health-bar and animation hooks do nothing here; in the game they drive only visuals.
     */
    public void healthBarUpdatedEvent() {
    }

    public void useFastAttackAnimation() {
    }

    public void useFastShakeAnimation(float duration) {
    }

    public void useStaggerAnimation() {
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }
}
