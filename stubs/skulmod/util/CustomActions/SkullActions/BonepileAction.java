// Stand-in for the LittleBone mod's BonepileAction: a bonepile, a heap of bones that gives Block (to the
// target, else the player); the active skull's extras hook in after it.
package skulmod.util.CustomActions.SkullActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class BonepileAction extends AbstractGameAction {
    public static final int BLOCK = 3;
    public AbstractCard skull;

    /** A null target means the player; a null block means BLOCK. */
    public BonepileAction(AbstractPlayer p, AbstractCreature target, Integer block, AbstractCard skull) {
        setValues(target == null ? p : target, p, block == null ? BLOCK : block);
        this.skull = skull;
    }

    @Override
    public void update() {
        target.addBlock(amount);
        isDone = true;
    }
}
