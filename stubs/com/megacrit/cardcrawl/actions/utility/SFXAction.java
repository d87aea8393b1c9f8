// Stand-in for the game engine's SFXAction: plays a sound (recorded by the sound stand-in).
package com.megacrit.cardcrawl.actions.utility;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;

public class SFXAction extends AbstractGameAction {
    private final String key;
    private final float pitchVar;

    public SFXAction(String key, float pitchVar) {
        this.key = key;
        this.pitchVar = pitchVar;
        this.actionType = ActionType.WAIT;
    }

    public SFXAction(String key) {
        this(key, 0f);
    }

    @Override
    public void update() {
        CardCrawlGame.sound.play(key, pitchVar);
        isDone = true;
    }
}
