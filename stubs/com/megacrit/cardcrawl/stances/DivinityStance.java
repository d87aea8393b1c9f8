// Stand-in for the game engine's Divinity: entering gives 3 energy, attacks deal triple damage,
// and it ends at the start of the next turn.
package com.megacrit.cardcrawl.stances;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class DivinityStance extends AbstractStance {
    public static final String STANCE_ID = "Divinity";

    public DivinityStance() {
        ID = STANCE_ID;
        name = "Divinity";
        updateDescription();
    }

    /**
     * Entering only gains the 3 energy here; the game's Divinity also plays a sound and shows
     * effects.
     */
    @Override
    public void onEnterStance() {
        AbstractDungeon.actionManager.addToTop(new GainEnergyAction(3));
    }

    @Override
    public void atStartOfTurn() {
        AbstractDungeon.actionManager.addToBottom(new ChangeStanceAction(NeutralStance.STANCE_ID));
    }

    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage * 3f : damage;
    }

    @Override
    public void updateDescription() {
        description = "Attacks deal triple damage. Upon entering this stance, gain 3 energy. Exit at the start of your next turn.";
    }
}
