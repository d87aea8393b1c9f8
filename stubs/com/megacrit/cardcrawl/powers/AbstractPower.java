// Stand-in for the game engine's AbstractPower: a buff or debuff on a creature, with the hooks the
// engine calls; stacking and reducing change the amount.
package com.megacrit.cardcrawl.powers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.stances.AbstractStance;

public abstract class AbstractPower implements Comparable<AbstractPower> {
    public enum PowerType { BUFF, DEBUFF }

    public String[] DESCRIPTIONS;
    public AbstractCreature owner;
    public String name;
    public String description;
    public String ID;
    public int amount = -1;
    public int priority = 5;
    public PowerType type = PowerType.BUFF;
    public boolean isTurnBased;
    public boolean canGoNegative;
    public float fontScale = 1f;
    public TextureAtlas.AtlasRegion region48;
    public TextureAtlas.AtlasRegion region128;

    public void updateDescription() {
    }

    public void stackPower(int stackAmount) {
        if (amount == -1) return;
        // fontScale is left alone here, while the game enlarges the number on each stack so that
        // it pulses.
        amount += stackAmount;
    }

    public void reducePower(int reduceAmount) {
        amount = Math.max(0, amount - reduceAmount);
    }

    public void flash() {
    }

    public float atDamageGive(float damage, DamageInfo.DamageType type) { return damage; }
    public float atDamageGive(float damage, DamageInfo.DamageType type, AbstractCard card) { return atDamageGive(damage, type); }
    public float atDamageFinalGive(float damage, DamageInfo.DamageType type) { return damage; }
    public float atDamageFinalGive(float damage, DamageInfo.DamageType type, AbstractCard card) { return atDamageFinalGive(damage, type); }
    public float atDamageReceive(float damage, DamageInfo.DamageType damageType) { return damage; }
    public float atDamageReceive(float damage, DamageInfo.DamageType damageType, AbstractCard card) { return atDamageReceive(damage, damageType); }
    public float atDamageFinalReceive(float damage, DamageInfo.DamageType damageType) { return damage; }
    public float atDamageFinalReceive(float damage, DamageInfo.DamageType damageType, AbstractCard card) { return atDamageFinalReceive(damage, damageType); }
    public float modifyBlock(float blockAmount) { return blockAmount; }
    public float modifyBlock(float blockAmount, AbstractCard card) { return modifyBlock(blockAmount); }
    public int onAttackToChangeDamage(DamageInfo info, int damageAmount) { return damageAmount; }
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) { return damageAmount; }
    public void onAttack(DamageInfo info, int damageAmount, AbstractCreature target) { }
    public int onAttacked(DamageInfo info, int damageAmount) { return damageAmount; }
    public int onLoseHp(int damageAmount) { return damageAmount; }
    public void wasHPLost(DamageInfo info, int damageAmount) { }
    public int onHeal(int healAmount) { return healAmount; }
    public void atStartOfTurn() { }
    public void atStartOfTurnPostDraw() { }
    public void duringTurn() { }
    public void atEndOfTurn(boolean isPlayer) { }
    public void atEndOfRound() { }
    public void onInitialApplication() { }
    public void onRemove() { }
    public void onVictory() { }
    public void onDeath() { }
    public void onCardDraw(AbstractCard card) { }
    public void onPlayCard(AbstractCard card, AbstractMonster m) { }
    public void onUseCard(AbstractCard card, UseCardAction action) { }
    public void onAfterUseCard(AbstractCard card, UseCardAction action) { }
    public void onExhaust(AbstractCard card) { }
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) { }
    public void onEvokeOrb(AbstractOrb orb) { }
    public void onChannel(AbstractOrb orb) { }
    public void onChangeStance(AbstractStance oldStance, AbstractStance newStance) { }
    public void onGainedBlock(float blockAmount) { }
    public void onSpecificTrigger() { }

    /**
     * Nothing is drawn and nothing reaches FontHelper.drawn, whereas the game prints the amount
     * through FontHelper.
     */
    public void renderAmount(SpriteBatch sb, float x, float y, Color c) {
    }

    public void renderIcons(SpriteBatch sb, float x, float y, Color c) {
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    @Override
    public int compareTo(AbstractPower other) {
        return priority - other.priority;
    }
}
