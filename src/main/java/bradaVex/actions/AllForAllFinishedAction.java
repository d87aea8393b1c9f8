/*
 * Gives 1 Strength to each player returned by the multiplayer helper through that player's own
 * addPower call. It then queues the same buff for the local player through the normal power
 * action, and it finishes in a single update.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.StrengthPower;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class AllForAllFinishedAction extends AbstractGameAction {
    public void update() {
        AbstractPlayer p = AbstractDungeon.player;

        for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
            player.addPower(new StrengthPower(p, 1));
        }

        addToBot(new ApplyPowerAction(p, p, new StrengthPower(p, 1)));
        isDone = true;
    }
}
