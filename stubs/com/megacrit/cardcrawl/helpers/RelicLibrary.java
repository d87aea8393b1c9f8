// Stand-in for the game engine's RelicLibrary: every registered relic by ID.
package com.megacrit.cardcrawl.helpers;

import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RelicLibrary {
    public static LinkedHashMap<String, AbstractRelic> relics = new LinkedHashMap<>();

    public static void add(AbstractRelic relic) {
        relics.put(relic.relicId, relic);
    }

    /**
     * An unknown key gives null here, where the game returns a Circlet.
     */
    public static AbstractRelic getRelic(String key) {
        return relics.get(key);
    }

    public static ArrayList<AbstractRelic> getAllRelics() {
        return new ArrayList<>(relics.values());
    }
}
