/*
 * Before any creature gains block, queues a JuggernautTimingAction with the block amount, but only
 * when the creature is the player and the ChainedFortress flag is off. Because the action goes to
 * the bottom of the queue, it runs after actions already waiting. The patch applies only with
 * skulmod present.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;
import velbezo.util.CustomActions.JuggernautTimingAction;

@SuppressWarnings("unused")
public class JuggernautPatch {

    @SpirePatch(clz = AbstractCreature.class, method = "addBlock", requiredModId = "skulmod", optional = true)
    public static class JugTiming {
        @SpirePrefixPatch
        public static void PrefixPatch(AbstractCreature __instance, int i)
        {
            // Monsters gaining block are ignored; i is the raw amount passed to addBlock, read
            // before the block is applied.
            if (__instance instanceof AbstractPlayer && !VelbeZoMod.ChainedFortress)
            {
                AbstractDungeon.actionManager.addToBottom(new JuggernautTimingAction(i));
            }
        }
    }

}
