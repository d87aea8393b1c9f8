/*
 * A postfix on AbstractCard.triggerOnManualDiscard that runs after the game's own handling of each
 * manually discarded card. It then calls onManualDiscardThing on every current player power that
 * implements OnDiscardThing. The discarded card is not passed on, so implementers only learn that
 * a manual discard happened, not which card it was.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;

/**
 * A power hook for manual discards: each card the player discards by hand (the game calls its
 * triggerOnManualDiscard) tells the player's OnDiscardThing powers.
 */
public class PowerDiscardHookPatch {
    /** Implemented by powers that act when the player manually discards a card. */
    public interface OnDiscardThing {
        void onManualDiscardThing();
    }

    @SpirePatch(clz = AbstractCard.class, method = "triggerOnManualDiscard")
    public static class ManualDiscard {
        @SpirePostfixPatch
        public static void Postfix(AbstractCard __instance) {
            // Iterates over a copy of the power list, so a callback that adds or removes powers
            // cannot break the loop with a concurrent modification error.
            for (AbstractPower p : new ArrayList<>(AbstractDungeon.player.powers)) {
                if (p instanceof OnDiscardThing) {
                    ((OnDiscardThing) p).onManualDiscardThing();
                }
            }
        }
    }
}
