// Stand-in for the modding library's DynamicVariable: a number a card's text shows through its key.
package basemod.abstracts;

import com.megacrit.cardcrawl.cards.AbstractCard;

public abstract class DynamicVariable {
    public abstract String key();

    public abstract boolean isModified(AbstractCard card);

    public abstract int value(AbstractCard card);

    public abstract int baseValue(AbstractCard card);

    public abstract boolean upgraded(AbstractCard card);

    public void setIsModified(AbstractCard card, boolean v) {
    }
}
