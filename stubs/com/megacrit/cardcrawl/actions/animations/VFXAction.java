// Stand-in for the game engine's VFXAction: the effect joins the effect list (nothing shows).
package com.megacrit.cardcrawl.actions.animations;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class VFXAction extends AbstractGameAction {
    private final AbstractGameEffect effect;

    public VFXAction(AbstractGameEffect effect, float duration) {
        this.effect = effect;
        this.duration = duration;
        this.actionType = ActionType.WAIT;
    }

    public VFXAction(AbstractGameEffect effect) {
        this(effect, 0f);
    }

    @Override
    public void update() {
        AbstractDungeon.effectList.add(effect);
        // Ends at once; the game waits out the duration.
        isDone = true;
    }
}
