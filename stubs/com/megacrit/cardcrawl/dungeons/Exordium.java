// Stand-in for the game engine's first act: only its ID, which names its encounter pools.
package com.megacrit.cardcrawl.dungeons;

public class Exordium {
    public static final String ID = "Exordium";
}
