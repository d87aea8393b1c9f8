package fendeVel.variables;

import basemod.abstracts.DynamicVariable;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import fendeVel.FendeVel;

// Make sure to update the localization files with a key matching whatever key() returns
// In this case: ENERGY_DAMAGE (prefixed with the mod ID)
public class DefaultCustomVariable extends DynamicVariable {

    // This returns what your token will look like. Remember to make a key with "yourModID:yourKeyVariable"
    @Override
    public String key() {
        // Prefixed with the mod ID. The localization key must be exactly this returned string.
        return FendeVel.makeID("ENERGY_DAMAGE");
    }

    // Colored like modified damage if the card's damage is modified.
    @Override
    public boolean isModified(AbstractCard c) {
        // Only damage modifiers set this. A change in energy alone does not mark the value as
        // modified.
        return c.isDamageModified;
    }

    // The displayed value on the card.
    @Override
    public int value(AbstractCard c) {
        // The card's damage multiplied by your current energy
        return c.damage * EnergyPanel.getCurrentEnergy();
    }

    // The base value: the card's base damage multiplied by your current energy.
    @Override
    public int baseValue(AbstractCard c) {
        // Recomputed on every read, so the number follows current energy. For example, base 6 with
        // 3 energy shows 18, and 0 energy shows 0.
        return c.baseDamage * EnergyPanel.getCurrentEnergy();
    }

    // Colored green if the card's damage has been upgraded.
    @Override
    public boolean upgraded(AbstractCard c) {
        return c.upgradedDamage;
    }
}
