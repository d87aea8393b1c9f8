// Stand-in for the game engine's AbstractGameAction: one step of the action queue.
package com.megacrit.cardcrawl.actions;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public abstract class AbstractGameAction {
    public enum ActionType { BLOCK, POWER, CARD_MANIPULATION, DAMAGE, DEBUFF, DISCARD, DRAW, EXHAUST, HEAL, ENERGY, TEXT, SPECIAL, WAIT, REDUCE_POWER }
    public enum AttackEffect { BLUNT_LIGHT, BLUNT_HEAVY, SLASH_DIAGONAL, SLASH_HEAVY, SLASH_HORIZONTAL, SLASH_VERTICAL, NONE, FIRE, LIGHTNING }

    public ActionType actionType;
    public AttackEffect attackEffect = AttackEffect.NONE;
    public int amount;
    public float duration;
    public float startDuration;
    public boolean isDone;
    public AbstractCreature source;
    public AbstractCreature target;

    public abstract void update();

    protected void setValues(AbstractCreature target, AbstractCreature source, int amount) {
        this.target = target;
        this.source = source;
        this.amount = amount;
    }

    protected void setValues(AbstractCreature target, AbstractCreature source) {
        setValues(target, source, 0);
    }

    /** One frame (1/60 s) of the game's loop off the duration; done once it has run out. */
    protected void tickDuration() {
        // A fixed 1/60 s, where the game subtracts Gdx.graphics.getDeltaTime(), so real frame
        // times do not matter here.
        duration -= 1f / 60f;
        if (duration < 0f) isDone = true;
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }
}
