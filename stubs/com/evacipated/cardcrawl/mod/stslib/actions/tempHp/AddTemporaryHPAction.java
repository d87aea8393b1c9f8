// Stand-in for stslib's AddTemporaryHPAction: gives temporary HP, kept per creature in tempHp.
package com.evacipated.cardcrawl.mod.stslib.actions.tempHp;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class AddTemporaryHPAction extends AbstractGameAction {
    /** Temporary HP per creature. */
    public static SpireField<Integer> tempHp = new SpireField<>(() -> 0);

    public AddTemporaryHPAction(AbstractCreature target, AbstractCreature source, int amount) {
        setValues(target, source, amount);
    }

    @Override
    public void update() {
        // Adds the amount in one update; stslib keeps temporary HP in TempHPField, not in a field
        // of this action.
        tempHp.set(target, tempHp.get(target) + amount);
        isDone = true;
    }
}
