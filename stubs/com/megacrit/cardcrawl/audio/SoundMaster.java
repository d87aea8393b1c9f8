// Stand-in for the game engine's SoundMaster: sounds played and stopped are recorded by key, none is
// played.
package com.megacrit.cardcrawl.audio;

import java.util.ArrayList;

public class SoundMaster {
    public ArrayList<String> played = new ArrayList<>(), stopped = new ArrayList<>();
    private long nextId = 1;

    public long play(String key) {
        played.add(key);
        return nextId++;
    }

    public long play(String key, float pitchVariation) {
        // The pitch variation is ignored here.
        return play(key);
    }

    public long playAndLoop(String key) {
        return play(key);
    }

    public void stop(String key, long id) {
        stopped.add(key);
    }
}
