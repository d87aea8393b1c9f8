/*
 * Checks the registered `fendeVel:ENERGY_DAMAGE` dynamic variable, which multiplies a card's
 * damage by the current energy in `EnergyPanel.totalCount`.
 */
package fendeVel.variables;

import basemod.BaseMod;
import basemod.abstracts.DynamicVariable;

import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import org.junit.Test;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;

public class DefaultCustomVariableTest extends PackTest {
    @Test
    public void energyDamageIsDamageTimesCurrentEnergy() {
        DynamicVariable v = BaseMod.cardDynamicVariableMap.get("fendeVel:ENERGY_DAMAGE");
        Claw c = new Claw();
        c.damage = 5;
        // The card's damage of 5 times the 3 starting energy gives 15.
        assertEquals(15, v.value(c));
        // `baseValue` uses Claw's base damage of 3 instead of the changed `damage`, so 3 × 3 = 9.
        assertEquals(9, v.baseValue(c));
        EnergyPanel.totalCount = 0;
        // With no energy left the value is 0, whatever the damage.
        assertEquals(0, v.value(c));
    }
}
