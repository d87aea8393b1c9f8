/*
 * Shows one speech bubble for a creature, then keeps the action alive until its duration ticks
 * down, holding back later actions for that long. The used flag limits the bubble to the first
 * update. With the boolean constructor set to true, the bubble sits at the player's dialog
 * coordinates. Otherwise it is offset from the source's hitbox centre.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.SpeechBubble;

public class DeathKnightTalkAction extends AbstractGameAction {
    private String msg;
    private boolean used = false;
    private float bubbleDuration;
    private boolean player = false;

    public DeathKnightTalkAction(AbstractCreature source, String text, float duration, float bubbleDuration) {
        this.setValues(source, source);

        // Fast mode replaces the requested action duration with the medium action time, but the
        // bubble's own lifetime is left unchanged.
        if (Settings.FAST_MODE) {
            this.duration = Settings.ACTION_DUR_MED;
        } else {
            this.duration = duration;
        }

        this.msg = text;
        this.actionType = AbstractGameAction.ActionType.TEXT;
        this.bubbleDuration = bubbleDuration;
        player = false;
    }

    public DeathKnightTalkAction(AbstractCreature source, String text) {
        this(source, text, 2.0F, 2.0F);
    }

    public DeathKnightTalkAction(boolean isPlayer, String text, float duration, float bubbleDuration) {
        this(AbstractDungeon.player, text, duration, bubbleDuration);
        // Set after delegating, because the delegated constructor resets player to false.
        player = isPlayer;
    }

    public void update() {
        if (!this.used) {
            if (player) {
                AbstractDungeon.effectList.add(new SpeechBubble(AbstractDungeon.player.dialogX, AbstractDungeon.player.dialogY, this.bubbleDuration, this.msg, this.source.isPlayer));
            } else {
                AbstractDungeon.effectList.add(new SpeechBubble(this.source.hb.cX + this.source.dialogX - 100.0F, this.source.hb.cY + this.source.dialogY + 100.0F, this.bubbleDuration, this.msg, this.source.isPlayer));
            }

            this.used = true;
        }

        this.tickDuration();
    }
}
