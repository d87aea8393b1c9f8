/*
 * A queued action that removes a relic from the current player by its id, once; if the player
 * lacks it, the action just finishes with no change.
 */
package fendeVel.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class RemoveRelicAction extends AbstractGameAction {
    public String relicToRemove;

    public RemoveRelicAction(String relic){
        this.relicToRemove = relic;
    }

    @Override
    public void update() {
        if(!isDone){
            if(AbstractDungeon.player.hasRelic(relicToRemove)) AbstractDungeon.player.loseRelic(relicToRemove);
            isDone = true;
        }
    }
}
