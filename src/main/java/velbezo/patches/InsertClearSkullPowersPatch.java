/*
 * Hooks into skulmod's clear-skull-powers action and extends it to five more skull powers, queuing
 * a removal for each one the player currently holds. The hasPower checks run when the patch fires.
 * Each removal happens later, when the action queue reaches it, in the listed order.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.powers.custompowers.skulls.GrimReaperPower;
import velbezo.powers.custompowers.skulls.HeroPower;
import velbezo.powers.custompowers.skulls.LivingArmorPower;
import velbezo.powers.custompowers.skulls.MinotaurusPower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;

import skulmod.util.CustomActions.SkullActions.ClearSkullPowers;

public class InsertClearSkullPowersPatch {
    @SpirePatch(clz= ClearSkullPowers.class, method="update", requiredModId = "skulmod", optional = true)
    public static class MoreClears
    {
        @SpireInsertPatch(loc = 115)
        public static void NewClears()
        {
            AbstractPlayer p = AbstractDungeon.player;
            // Each power is checked on its own, so a player holding several powers gets one
            // removal action per power. A player holding none gets no actions, and the patched
            // action carries on unchanged.
            if (p.hasPower(GrimReaperPower.POWER_ID))
            {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, GrimReaperPower.POWER_ID));
            }
            if (p.hasPower(UnknownKingPower.POWER_ID))
            {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, UnknownKingPower.POWER_ID));
            }
            if (p.hasPower(LivingArmorPower.POWER_ID))
            {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, LivingArmorPower.POWER_ID));
            }
            if (p.hasPower(MinotaurusPower.POWER_ID))
            {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, MinotaurusPower.POWER_ID));
            }
            if (p.hasPower(HeroPower.POWER_ID))
            {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, HeroPower.POWER_ID));
            }
        }
    }
}
