// Stand-in for the mod loader's SpireReturn: a prefix or insert patch's answer, either go on with
// the target (Continue) or return from it at once with a value (Return).
package com.evacipated.cardcrawl.modthespire.lib;

public class SpireReturn<T> {
    private final boolean returns;
    private final T value;

    private SpireReturn(boolean returns, T value) {
        this.returns = returns;
        this.value = value;
    }

    public static <T> SpireReturn<T> Return(T value) {
        return new SpireReturn<>(true, value);
    }

    public static <T> SpireReturn<T> Return() {
        return new SpireReturn<>(true, null);
    }

    public static <T> SpireReturn<T> Continue() {
        return new SpireReturn<>(false, null);
    }

    public boolean isPresent() {
        return returns;
    }

    public T get() {
        return value;
    }
}
