// Stand-in for the game engine's language pack: strings of each kind by ID, filled from JSON
// files; an ID nobody loaded gets a placeholder entry.
package com.megacrit.cardcrawl.localization;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LocalizedStrings {
    private final Map<Class<?>, Map<String, Object>> strings = new HashMap<>();

    /** Adds the entries of a JSON object {id: {FIELD: value}} as strings of that kind. */
    public void addStrings(Class<?> type, String json) {
        Map<String, Object> parsed = new Gson().fromJson(json, TypeToken.getParameterized(Map.class, String.class, type).getType());
        strings.computeIfAbsent(type, k -> new HashMap<>()).putAll(parsed);
    }

    @SuppressWarnings("unchecked")
    private <T> T get(Class<T> type, String id) {
        Object found = strings.getOrDefault(type, new HashMap<>()).get(id);
        return found != null ? (T) found : missing(type, id);
    }

    /** A placeholder whose texts all say the ID is missing. */
    private static <T> T missing(Class<T> type, String id) {
        try {
            T mock = type.getDeclaredConstructor().newInstance();
            String text = "[MISSING " + id + "]";
            for (Field f : type.getFields()) {
                if (f.getType() == String.class) f.set(mock, text);
                else if (f.getType() == String[].class) {
                    String[] arr = new String[20];
                    Arrays.fill(arr, text);
                    f.set(mock, arr);
                }
            }
            return mock;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public CardStrings getCardStrings(String id) { return get(CardStrings.class, id); }
    public RelicStrings getRelicStrings(String id) { return get(RelicStrings.class, id); }
    public PowerStrings getPowerStrings(String id) { return get(PowerStrings.class, id); }
    public PotionStrings getPotionString(String id) { return get(PotionStrings.class, id); }
    public EventStrings getEventString(String id) { return get(EventStrings.class, id); }
    public MonsterStrings getMonsterStrings(String id) { return get(MonsterStrings.class, id); }
    public OrbStrings getOrbString(String id) { return get(OrbStrings.class, id); }
    public StanceStrings getStanceString(String id) { return get(StanceStrings.class, id); }
    public UIStrings getUIString(String id) { return get(UIStrings.class, id); }
}
