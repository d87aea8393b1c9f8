/*
 * Queued action that spreads the Combustion stance. If the local player is in it, or in
 * multiplayer any other player's entity is, every player from GetPlayers(true, true) is switched
 * to a fresh CombustionStance. It finishes in a single update, and outside multiplayer it changes
 * nothing.
 */
package velbezo.patches;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.stances.CombustionStance;
import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class CombustCheckAction extends AbstractGameAction {

    @Override
    public void update()
    {
        boolean Ignited = false;
        if (AbstractDungeon.player.stance.ID.equals(CombustionStance.STANCE_ID))
        {
            Ignited = true;
        }
        // The scan of other players is skipped when the local player is already ignited, and it
        // stops at the first match.
        if (!Ignited && Vars.MultiCheck())
        {
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
            {
                CharacterEntity e = player.GetEntity();
                if (e.stance.ID.equals(CombustionStance.STANCE_ID))
                {
                    Ignited = true;
                    break;
                }
            }
        }

        if (Vars.MultiCheck() && Ignited)
        {
            if (Vars.MultiCheck())
            {
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                {
                    CharacterEntity e = player.GetEntity();
                    // Each player gets a new stance instance, so no stance object is shared
                    // between players.
                    player.switchStance(new CombustionStance());
                }
            }
        }
        this.isDone = true;
    }
}
