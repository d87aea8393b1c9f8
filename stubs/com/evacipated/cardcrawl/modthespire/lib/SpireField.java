// Stand-in for the mod loader's SpireField: a value kept per object, with a default made for each
// object the first time it is read.
package com.evacipated.cardcrawl.modthespire.lib;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public class SpireField<T> {
    private final Supplier<T> defaultValue;
    /**
     * Keyed by equals(), so equal objects share one value; ModTheSpire adds a real field to each
     * instance.
     */
    private final Map<Object, T> values = new WeakHashMap<>();

    public SpireField(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get(Object obj) {
        if (!values.containsKey(obj)) values.put(obj, defaultValue.get());
        return values.get(obj);
    }

    public void set(Object obj, T value) {
        values.put(obj, value);
    }
}
