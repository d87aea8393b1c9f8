// Stand-in for the Unchained character: only its card color, filled by the Loader as a new enum constant.
package theUnchainedMod.characters;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class TheUnchained {
    public static class Enums {
        @SpireEnum
        public static AbstractCard.CardColor UNCHAINED_COLOR;
    }
}
