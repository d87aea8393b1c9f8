/*
 * Broadcasts a backswing request carrying the amount to each player in the multiplayer player
 * list, so each receiver can build the backswing on its own side.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class CauseBackswingAction extends AbstractGameAction {
    private int backswingAmount;

    public CauseBackswingAction(int amount) {
        backswingAmount = amount;
    }

    @Override
    public void update() {
        // Nothing is sent once combat is effectively over or when the multiplayer check fails, but
        // the action still finishes either way.
        if (!AbstractDungeon.getCurrRoom().monsters.areMonstersBasicallyDead() && Vars.MultiCheck()) {
            for (P2PPlayer netPlayer : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
            {
                netPlayer.SendData(SkulRequests.BackswingMsg(backswingAmount));
            }
        }
        this.isDone = true;
    }
}
