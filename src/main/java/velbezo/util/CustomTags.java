/*
 * Declares the mod's extra card tags. The @SpireEnum annotation has ModTheSpire create a new
 * CardTags constant for each field, so cards can be tagged with these and checked against them
 * like the game's built-in tags.
 */
package velbezo.util;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class CustomTags {
    @SpireEnum
    public static AbstractCard.CardTags Masterpiece;
    @SpireEnum
    public static AbstractCard.CardTags Courage;
    @SpireEnum
    public static AbstractCard.CardTags Omen;
    @SpireEnum
    public static AbstractCard.CardTags Fortress;
    @SpireEnum
    public static AbstractCard.CardTags AbsoluteZero;
    @SpireEnum
    public static AbstractCard.CardTags Antique;
    @SpireEnum
    public static AbstractCard.CardTags Artifact;
    @SpireEnum
    public static AbstractCard.CardTags Bone;
    @SpireEnum
    public static AbstractCard.CardTags ExcessiveBleeding;
    @SpireEnum
    public static AbstractCard.CardTags Heirloom;
    @SpireEnum
    public static AbstractCard.CardTags Poisoning;
    @SpireEnum
    public static AbstractCard.CardTags Revenge;
    @SpireEnum
    public static AbstractCard.CardTags Wisdom;
    @SpireEnum
    public static AbstractCard.CardTags ManaCycle;
    @SpireEnum
    public static AbstractCard.CardTags SetEffect;
    @SpireEnum
    public static AbstractCard.CardTags Item;
}
