/*
 * Adds a ModTheSpire insert patch to the gamble action's update, applied only when the skulmod mod
 * is loaded. The patch shares a Full House gamble by sending each player a gamble message.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;
import velbezo.powers.custompowers.FullHousePower;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import skulmod.util.CustomActions.SkullActions.GambleAction;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class FullHousePatch {
    @SpirePatch(clz= GambleAction.class, method="update", requiredModId = "skulmod", optional = true)
    public static class FriendlyGamble
    {
        @SpireInsertPatch(loc = 65)
        public static void FullHouse()
        {
            // Broadcasts only with Full House active, in multiplayer, and while
            // VelbeZoMod.ChainedGamble is false.
            if (AbstractDungeon.player.hasPower(FullHousePower.POWER_ID) && !VelbeZoMod.ChainedGamble && Vars.MultiCheck())
            {
                // The power's stack amount is read once, and that same value goes into every
                // message sent below.
                int Amount = AbstractDungeon.player.getPower(FullHousePower.POWER_ID).amount;
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                {
                    player.SendData(SkulRequests.GambleMsg(Amount));
                }
            }
        }
    }
}
