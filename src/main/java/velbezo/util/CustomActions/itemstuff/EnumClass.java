/*
 * Declares, through ModTheSpire's SpireEnum, an extra card colour and an extra card library type,
 * both named Item_Gold, which the loader adds to the game's enums.
 */
package velbezo.util.CustomActions.itemstuff;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.helpers.CardLibrary;

public class EnumClass {
    public static class ItemEnums{
        @SpireEnum(name = "Item_Gold")
        public static AbstractCard.CardColor CARD_COLOR;
        @SpireEnum(name = "Item_Gold")
        public static CardLibrary.LibraryType LIBRARY_COLOR;

    }
}
