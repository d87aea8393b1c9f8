// Stand-in for the spine runtime's AnimationState that the game engine bundles: it records the
// animation last set; nothing is drawn.
package com.esotericsoftware.spine;

public class AnimationState {
    public String current;

    /**
     * Spine returns the new TrackEntry; here it is null, and addAnimation records nothing.
     */
    public Object setAnimation(int trackIndex, String animationName, boolean loop) {
        current = animationName;
        return null;
    }

    public Object addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
        return null;
    }
}
