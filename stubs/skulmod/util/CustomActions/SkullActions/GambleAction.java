// Stand-in for the LittleBone mod's GambleAction: a coin flip on the card RNG; a win gives the player 1 Energy.
package skulmod.util.CustomActions.SkullActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class GambleAction extends AbstractGameAction {
    public boolean won;

    @Override
    public void update() {
        won = AbstractDungeon.cardRandomRng.randomBoolean();
        if (won) AbstractDungeon.player.gainEnergy(1);
        isDone = true;
    }
}
