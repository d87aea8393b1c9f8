/*
 * Hooks into skulmod's swap action and reads its local card c. When that card is one of this mod's
 * skulls, it adds an on-swap effect: temporary HP for Grim Reaper, a generated card in hand for
 * Unknown King, and Flame Spirits followed by a Combustion check for Living Armor. All effects go
 * on the local action queue for the current player only.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.mod.stslib.actions.tempHp.AddTemporaryHPAction;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.cards.generated.Excalibur;
import velbezo.cards.generated.Vivian;
import velbezo.cards.power.GrimReaperSkull;
import velbezo.cards.power.LivingArmorSkull;
import velbezo.cards.power.MinotaurusSkull;
import velbezo.cards.power.UnknownKingSkull;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.powers.custompowers.skulls.UnknownKingPower;

import skulmod.util.CustomActions.SkullActions.SwapAction;

public class InsertSwapPatch {
    @SpirePatch(clz= SwapAction.class, method="update", requiredModId = "skulmod", optional = true)
    public static class MoreSwaps
    {
        @SpireInsertPatch(loc = 157, localvars = {"c"})
        public static void NewSwaps(AbstractCard c)
        {
            AbstractPlayer p = AbstractDungeon.player;
            if (c.cardID.equals(GrimReaperSkull.ID))
            {
                // Grants 20% of missing health, truncated toward zero. With 80 max and 53 current,
                // missing is 27 and the grant is 5; at full health it is 0.
                int TempHP = (int) ((p.maxHealth - p.currentHealth) * 0.2f);
                AbstractDungeon.actionManager.addToBottom(new AddTemporaryHPAction(p, p, TempHP));
            }
            if (c.cardID.equals(UnknownKingSkull.ID))
            {

                // Capped mana gives Excalibur, otherwise Vivian, and one card is added either way.
                if (UnknownKingPower.ManaCapped())
                {
                    AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(new Excalibur()));
                }
                else
                {
                    AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(new Vivian()));
                }
            }
            if (c.cardID.equals(LivingArmorSkull.ID))
            {
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new FlameSpirits(p, 15)));
                // Queued right after the power application, so the stance check runs only after
                // that action has resolved.
                AbstractDungeon.actionManager.addToBottom(new CombustCheckAction());
            }
            if (c.cardID.equals(MinotaurusSkull.ID))
            {
            }
        }
    }
}
