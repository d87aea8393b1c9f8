// Stand-in for the game engine's InputHelper: the mouse state, set by a test.
package com.megacrit.cardcrawl.helpers.input;

public class InputHelper {
    public static boolean justReleasedClickRight;
}
