// Stand-in for the game engine's SpeechBubble: a line of dialogue over a creature (nothing is drawn).
package com.megacrit.cardcrawl.vfx;

public class SpeechBubble extends AbstractGameEffect {
    public SpeechBubble(float x, float y, float duration, String msg, boolean isPlayer) {
        this.duration = duration;
    }

    public SpeechBubble(float x, float y, String msg, boolean isPlayer) {
        this(x, y, 2f, msg, isPlayer);
    }
}
