// Stand-in for the LittleBone mod's ChooseASkull: picks the player's next skull card and equips it,
// by a swap or without one; holds the active skull.
package skulmod.util.CustomActions.SkullActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import skulmod.CustomTags;

public class ChooseASkull extends AbstractGameAction {
    /** The skull in use; null until one is chosen. */
    public static AbstractCard ActiveSkull;
    private final AbstractPlayer p;
    private final boolean swap;

    public ChooseASkull(AbstractPlayer p, boolean swap) {
        this.p = p;
        this.swap = swap;
    }

    /** Equips a skull: it becomes active and its use(p, null) gives its power. */
    static void equip(AbstractPlayer p, AbstractCard skull) {
        ActiveSkull = skull;
        skull.use(p, null);
    }

    /** The first Skull card of the master deck other than the active one: swapped to (SwapAction) or equipped. */
    @Override
    public void update() {
        for (AbstractCard c : p.masterDeck.group)
            if (c.hasTag(CustomTags.Skull) && (ActiveSkull == null || !c.cardID.equals(ActiveSkull.cardID))) {
                if (swap) addToTop(new SwapAction(p, c));
                else equip(p, c);
                break;
            }
        isDone = true;
    }
}
