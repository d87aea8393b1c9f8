/*
 * Inserts a check five lines into ReinforcedLink.triggerOnGlowCheck, with the local power bound as
 * pwr. When that power is an AbstractMultiplayerChainPower, the card's glowColor is set to the
 * game's private static GOLD_BORDER_GLOW_COLOR, which ReflectionHacks reads from AbstractCard.
 */
package bradaVex.patches;

import basemod.ReflectionHacks;

import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.powers.AbstractPower;

import theUnchainedMod.cards.ReinforcedLink;

import bradaVex.powers.AbstractMultiplayerChainPower;

@SpirePatch(
        clz= ReinforcedLink.class,
        method="triggerOnGlowCheck",
        optional=true,
        requiredModId = "theUnchainedMod"
)
public class ReinforcedLinkMultiplayerChainInsertPatch {

    @SpireInsertPatch(rloc=5, localvars = {"power"})
    public static void insertReinforcedLinkGlow(ReinforcedLink __instance, @ByRef AbstractPower[] pwr){

        if(pwr[0] instanceof AbstractMultiplayerChainPower) {
            // The color is read through reflection on each check because the field is private. The
            // name must match the field in AbstractCard exactly.
            __instance.glowColor = ReflectionHacks.getPrivateStatic(AbstractCard.class, "GOLD_BORDER_GLOW_COLOR");
        }
    }

}
