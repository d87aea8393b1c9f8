// Stand-in for the game engine's TalkAction: a speech bubble joins the effect list (nothing shows).
package com.megacrit.cardcrawl.actions.animations;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.SpeechBubble;

public class TalkAction extends AbstractGameAction {
    private final String msg;
    private final boolean isPlayer;
    private final float bubbleDuration;

    public TalkAction(boolean isPlayer, String msg, float duration, float bubbleDuration) {
        this.isPlayer = isPlayer;
        this.msg = msg;
        this.duration = duration;
        this.bubbleDuration = bubbleDuration;
        this.actionType = ActionType.TEXT;
    }

    @Override
    public void update() {
        AbstractDungeon.effectList.add(new SpeechBubble(AbstractDungeon.player.dialogX, AbstractDungeon.player.dialogY, bubbleDuration, msg, isPlayer));
        // Ends in one update and ignores duration, which the game ticks down first.
        isDone = true;
    }
}
