// Stand-in for the game engine's Lightning orb: hits a random living monster, the passive amount
// each end of turn and the evoke amount when evoked.
package com.megacrit.cardcrawl.orbs;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class Lightning extends AbstractOrb {
    public static final String ORB_ID = "Lightning";

    public Lightning() {
        ID = ORB_ID;
        name = "Lightning";
        baseEvokeAmount = evokeAmount = 8;
        basePassiveAmount = passiveAmount = 3;
        updateDescription();
    }

    @Override
    public void onEndOfTurn() {
        hitRandomMonster(passiveAmount);
    }

    @Override
    public void onEvoke() {
        hitRandomMonster(evokeAmount);
    }

    private void hitRandomMonster(int amount) {
        // Always a single random enemy, dealt at once, whereas the game queues the hit as an
        // action and strikes every enemy when the player has the Electro power.
        AbstractMonster m = AbstractDungeon.getMonsters().getRandomMonster(null, true, AbstractDungeon.cardRandomRng);
        if (m == null) return;
        int dmg = m.hasPower("Lockon") ? (int) (amount * 1.5f) : amount;
        m.damage(new DamageInfo(AbstractDungeon.player, dmg, DamageInfo.DamageType.THORNS));
    }

    @Override
    public void updateDescription() {
        description = "Passive: at the end of turn, deal " + passiveAmount + " damage to a random enemy. Evoke: deal " + evokeAmount + " damage to a random enemy.";
    }

    @Override
    public AbstractOrb makeCopy() {
        return new Lightning();
    }

    @Override
    public void playChannelSFX() {
    }
}
