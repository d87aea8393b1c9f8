// Stand-in for the LittleBone mod's ClearSkullPowers: clears the skull powers when the skull changes.
// The stand-in's own skull gives no power, so it removes nothing itself; add-ons hook in for theirs.
package skulmod.util.CustomActions.SkullActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class ClearSkullPowers extends AbstractGameAction {
    public ClearSkullPowers(AbstractPlayer p) {
        setValues(p, p);
    }

    @Override
    public void update() {
        isDone = true;
    }
}
