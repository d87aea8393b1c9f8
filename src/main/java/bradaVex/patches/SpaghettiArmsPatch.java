/*
 * Turns normal damage from a creature holding the Spaghetti Arms power into block for the target,
 * by hooking DamageAction.update; the patch only loads when theUnchainedMod is present.
 */
package bradaVex.patches;

import basemod.ReflectionHacks;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import bradaVex.powers.SpaghettiArmsPower;

@SpirePatch(
        clz=DamageAction.class,
        method="update", requiredModId = "theUnchainedMod", optional = true
)
public class SpaghettiArmsPatch {
    /**
     * Runs 14 lines into update; the info field is private, so it is read and written back through
     * ReflectionHacks.
     */
    @SpireInsertPatch(
          rloc = 14
    )
    public static void insertSpaghettiArmsPatch(DamageAction __instance){
        if(__instance.source != null && __instance.source.hasPower(SpaghettiArmsPower.POWER_ID)) {
            DamageInfo dmgInfo = ReflectionHacks.getPrivate(__instance, DamageAction.class, "info");
            if (dmgInfo.type.equals(DamageInfo.DamageType.NORMAL)) {
                // Block comes from base, not output, so a hit with base 8 gives the target 8 block
                // and deals 0; non-NORMAL damage types pass through untouched.
                int damageThatShouldHaveBeenDealt = dmgInfo.base;
                dmgInfo.base = 0;
                dmgInfo.output = 0;

                ReflectionHacks.setPrivate(__instance, DamageAction.class, "info", dmgInfo);

                AbstractDungeon.actionManager.addToBottom(new GainBlockAction(__instance.target, damageThatShouldHaveBeenDealt));
            }
        }
    }
}
