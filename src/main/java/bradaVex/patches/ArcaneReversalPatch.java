/*
 * Hooks into ApplyRelayedDamageAction.update, one line after the method starts. When the action's
 * target holds ArcaneReversalPower, the relayed amount is turned into fire damage to a random
 * enemy, dealt by the local player, and the action's own amount is set to 0.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import theUnchainedMod.actions.ApplyRelayedDamageAction;

import bradaVex.powers.ArcaneReversalPower;

@SpirePatch(
        clz=ApplyRelayedDamageAction.class,
        method="update",
        optional=true,
        requiredModId = "theUnchainedMod"
)
public class ArcaneReversalPatch {

    @SpireInsertPatch(
            rloc=1
    )
    public static void insertArcaneReversal(ApplyRelayedDamageAction __instance){

        if(__instance.target.hasPower(ArcaneReversalPower.POWER_ID)) {

            // The DamageInfo reads amount here, before the next line clears it. Swapping the two
            // lines would queue a hit of 0.
            AbstractDungeon.actionManager.addToBottom(new DamageRandomEnemyAction(new DamageInfo(AbstractDungeon.player, __instance.amount), AbstractGameAction.AttackEffect.FIRE));
            // From here on, update sees an amount of 0, so the target takes nothing from this
            // action.
            __instance.amount = 0;

        }

    }
}
