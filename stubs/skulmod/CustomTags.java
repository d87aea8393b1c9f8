// Stand-in for the LittleBone mod's CustomTags: its card tags, filled by the Loader as new enum constants.
package skulmod;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class CustomTags {
    @SpireEnum
    public static AbstractCard.CardTags Skull;
    @SpireEnum
    public static AbstractCard.CardTags Grapple;
}
