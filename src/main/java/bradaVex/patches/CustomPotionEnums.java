/*
 * Declares four extra PotionSize constants that ModTheSpire adds to the game's enum. The texture
 * patches compare potion.size against these fields to pick the custom images.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.potions.AbstractPotion;

public class CustomPotionEnums {

    @SpireEnum
    public static AbstractPotion.PotionSize ARCANE_GRENADE;


    @SpireEnum
    public static AbstractPotion.PotionSize CHAIN_HEX;


    @SpireEnum
    public static AbstractPotion.PotionSize SINGULARITY_POTION;


    @SpireEnum
    public static AbstractPotion.PotionSize STRONG_PERFUME;

}
