// Stand-in for the multiplayer host's campfire Resurrect option: usable while another player is dead.
package spireTogether.campfireOptions;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class ResurrectOption {
    protected String description = "Bring a dead player back.";
    public boolean usable;

    public ResurrectOption() {
        boolean anyDead = false;
        for (P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(false, false)) anyDead |= p.IsTechnicallyDead();
        updateUsability(anyDead);
    }

    public void updateUsability(boolean canUse) {
        usable = canUse;
    }
}
