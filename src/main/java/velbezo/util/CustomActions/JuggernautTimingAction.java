/*
 * Triggers the Juggernaut effect on every FortressOrb the local player holds, but only when
 * procAmount is positive and the mod's ChainedFortress flag is off.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

import velbezo.VelbeZoMod;
import velbezo.orbs.FortressOrb;

public class JuggernautTimingAction extends AbstractGameAction {

    private final int procAmount;

    public JuggernautTimingAction(int procAmount) {

        this.procAmount = procAmount;
    }

    public void update() {
        // procAmount only gates the trigger. Each FortressOrb procs once no matter how large the
        // amount is.
        if (procAmount > 0 && !AbstractDungeon.player.orbs.isEmpty() && !VelbeZoMod.ChainedFortress) {
            for (AbstractOrb orb : AbstractDungeon.player.orbs) {
                if (orb instanceof FortressOrb) {
                    ((FortressOrb) orb).JuggernautProc();
                }
            }
        }
        this.isDone = true;
    }
}
