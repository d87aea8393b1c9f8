// Stand-in for the LittleBone mod's StartExhaustedField: marks a card that begins each combat in the
// exhaust pile.
package skulmod.util.Patches.NotInDeck;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;

public class StartExhaustedField {
    public static SpireField<Boolean> startexhausted = new SpireField<>(() -> false);
}
