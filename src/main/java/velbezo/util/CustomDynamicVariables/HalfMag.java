/*
 * Exposes half of a card's magic number as its own text variable, so card text can show the full
 * and halved values side by side, while the modified highlight and upgraded state simply follow
 * the magic number.
 */
package velbezo.util.CustomDynamicVariables;

import basemod.abstracts.DynamicVariable;

import com.megacrit.cardcrawl.cards.AbstractCard;

import velbezo.VelbeZoMod;

public class HalfMag extends DynamicVariable {
    @Override
    public String key() {
        return VelbeZoMod.makeID("HM");
    }

    @Override
    public boolean isModified(AbstractCard card) {
        return card.isMagicNumberModified;
    }

    @Override
    public int value(AbstractCard card)
    {
        // Integer division rounds toward zero, so a magic number of 5 shows as 2 and 1 shows as 0.
        return card.magicNumber/2;
    }

    @Override
    public void setIsModified(AbstractCard card, boolean v)
    {}

    @Override
    public int baseValue(AbstractCard card)
    {
        return card.baseMagicNumber/2;
    }

    @Override
    public boolean upgraded(AbstractCard card)
    {
        return card.upgradedMagicNumber;
    }
}
