/*
 * Makes three cards from theUnchainedMod enemy-only in Spire Together multiplayer. Each nested
 * class is a postfix on one card's constructor and sets that card's ally-targeting rule to
 * NO_ALLY. All three patches are optional and need theUnchainedMod, so without that mod they are
 * not applied.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.cards.TiSCardFields;

import theUnchainedMod.cards.Baguazhang;
import theUnchainedMod.cards.KeepDistance;
import theUnchainedMod.cards.TradeOffer;

public class BlockCardsOnlyTargetEnemiesPatch {

    /**
     * The patches use the same pattern: the card class, its constructor, and a single postfix.
     */
    @SpirePatch2(
            clz=TradeOffer.class,
            method = SpirePatch.CONSTRUCTOR,
            optional=true,
            requiredModId = "theUnchainedMod"
    )
    public static class TradeOfferPatch {

        /**
         * A postfix runs after the constructor returns, so the NO_ALLY rule is set on the finished
         * card. Nothing in the constructor can overwrite it afterward.
         */
        @SpirePostfixPatch
        public static void SetEnemyOnly(TradeOffer __instance) {
            TiSCardFields.setCardAllyTargetingRule(__instance, CustomMultiplayerCard.AllyCardTargeting.NO_ALLY);
        }
    }

    @SpirePatch2(
            clz=KeepDistance.class,
            method = SpirePatch.CONSTRUCTOR,
            optional=true,
            requiredModId = "theUnchainedMod"
    )
    public static class KeepDistancePatch {

        @SpirePostfixPatch
        public static void SetEnemyOnly(KeepDistance __instance) {
            TiSCardFields.setCardAllyTargetingRule(__instance, CustomMultiplayerCard.AllyCardTargeting.NO_ALLY);
        }
    }

    @SpirePatch2(
            clz=Baguazhang.class,
            method = SpirePatch.CONSTRUCTOR,
            optional=true,
            requiredModId = "theUnchainedMod"
    )
    public static class BaguazhangPatch {
        @SpirePostfixPatch
        public static void SetEnemyOnly(Baguazhang __instance) {
            TiSCardFields.setCardAllyTargetingRule(__instance, CustomMultiplayerCard.AllyCardTargeting.NO_ALLY);
        }
    }
}
