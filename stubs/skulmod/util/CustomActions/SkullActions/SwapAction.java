// Stand-in for the LittleBone mod's SwapAction: the player swaps to another skull; the old skull's powers
// are cleared and the new one is equipped.
package skulmod.util.CustomActions.SkullActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class SwapAction extends AbstractGameAction {
    private final AbstractPlayer p;
    private final AbstractCard skull;

    public SwapAction(AbstractPlayer p, AbstractCard skull) {
        this.p = p;
        this.skull = skull;
    }

    /** c is the skull swapped to; the clearing runs next, before what equipping it queued. */
    @Override
    public void update() {
        AbstractCard c = skull;
        ChooseASkull.equip(p, c);
        addToTop(new ClearSkullPowers(p));
        isDone = true;
    }
}
