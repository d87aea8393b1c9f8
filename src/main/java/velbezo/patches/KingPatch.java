/*
 * After the player draws, adds the draw count to the TeamDrawnThisTurn tally and refreshes every
 * Excalibur in hand. In a multiplayer run it then sends the same count to other players as a
 * DrewCardMsg. The patch applies only with skulmod present.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.Excalibur;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

@SuppressWarnings("unused")
public class KingPatch {

    @SpirePatch(clz = AbstractPlayer.class, method = "draw", paramtypez = {int.class}, requiredModId = "skulmod", optional = true)
    public static class DrewMsg {
        @SpirePostfixPatch
        public static void PostfixPatch(AbstractPlayer __instance, int i) {
            // Adds the argument passed to draw, not a count of the cards that landed in hand.
            VelbeZoMod.TeamDrawnThisTurn = VelbeZoMod.TeamDrawnThisTurn + i;
            for (AbstractCard c : AbstractDungeon.player.hand.group) {
                if (c instanceof Excalibur) {
                    // Recomputes each Excalibur's values right after the draw, so they use the
                    // updated tally.
                    c.applyPowers();
                }
            }
            if (Vars.MultiCheck())
            {
                // Each player returned by GetPlayers receives the same count i.
                for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                {
                    player.SendData(SkulRequests.DrewCardMsg(i));
                }
            }
        }
    }
}
