// Stand-in for the game engine's seeded Random.
package com.megacrit.cardcrawl.random;

public class Random {
    private final java.util.Random rng;

    public Random() {
        this(0L);
    }

    public Random(Long seed) {
        // Uses java.util.Random, so a given seed yields other numbers than the game's seeded
        // generator, which is built on libGDX's RandomXS128.
        rng = new java.util.Random(seed);
    }

    /** 0..range, both ends included. */
    public int random(int range) {
        return rng.nextInt(range + 1);
    }

    public int random(int start, int end) {
        return start + rng.nextInt(end - start + 1);
    }

    public float random(float start, float end) {
        return start + rng.nextFloat() * (end - start);
    }

    public boolean randomBoolean() {
        return rng.nextBoolean();
    }
}
