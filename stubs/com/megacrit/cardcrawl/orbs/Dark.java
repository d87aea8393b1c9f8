// Stand-in for the game engine's Dark orb: its evoke amount grows by the passive amount each end
// of turn; evoking hits the living monster with the least HP.
package com.megacrit.cardcrawl.orbs;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class Dark extends AbstractOrb {
    public static final String ORB_ID = "Dark";

    public Dark() {
        ID = ORB_ID;
        name = "Dark";
        baseEvokeAmount = evokeAmount = 6;
        basePassiveAmount = passiveAmount = 6;
        updateDescription();
    }

    /** Focus changes the passive amount only; the grown evoke amount stays. */
    @Override
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player == null ? null : AbstractDungeon.player.getPower("Focus");
        passiveAmount = Math.max(0, basePassiveAmount + (power == null ? 0 : power.amount));
    }

    @Override
    public void onEndOfTurn() {
        evokeAmount += passiveAmount;
        updateDescription();
    }

    @Override
    public void onEvoke() {
        AbstractMonster weakest = null;
        for (AbstractMonster m : AbstractDungeon.getMonsters().monsters)
            if (!m.isDeadOrEscaped() && (weakest == null || m.currentHealth < weakest.currentHealth)) weakest = m;
        if (weakest == null) return;
        int dmg = weakest.hasPower("Lockon") ? (int) (evokeAmount * 1.5f) : evokeAmount;
        // The damage is dealt at once here, whereas the game queues an evoke action that picks the
        // target and applies Lock-On when it runs.
        weakest.damage(new DamageInfo(AbstractDungeon.player, dmg, DamageInfo.DamageType.THORNS));
    }

    @Override
    public void updateDescription() {
        description = "Passive: each end of turn, gain " + passiveAmount + " evoke damage. Evoke: deal " + evokeAmount + " damage to the enemy with the least HP.";
    }

    @Override
    public AbstractOrb makeCopy() {
        return new Dark();
    }

    @Override
    public void playChannelSFX() {
    }
}
