// Stand-in for the game engine's AbstractStance: a stance's id and text, its damage modifiers and
// the hooks run on entering and leaving it.
package com.megacrit.cardcrawl.stances;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;

public abstract class AbstractStance {
    public String ID;
    public String name;
    public String description;
    protected float particleTimer;

    public abstract void updateDescription();

    /** The engine's stances by ID; an unknown ID is the neutral stance. */
    public static AbstractStance getStanceFromName(String name) {
        if (WrathStance.STANCE_ID.equals(name)) return new WrathStance();
        if (CalmStance.STANCE_ID.equals(name)) return new CalmStance();
        if (DivinityStance.STANCE_ID.equals(name)) return new DivinityStance();
        return new NeutralStance();
    }

    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return damage;
    }

    public float atDamageGive(float damage, DamageInfo.DamageType type, AbstractCard card) {
        return atDamageGive(damage, type);
    }

    public float atDamageReceive(float damage, DamageInfo.DamageType damageType) {
        return damage;
    }

    public void onEnterStance() {
    }

    public void onExitStance() {
    }

    public void atStartOfTurn() {
    }

    public void onPlayCard(AbstractCard card) {
    }

    public void updateAnimation() {
    }

    public void stopIdleSfx() {
    }
}
