/*
 * Checks two card variables looked up in BaseMod by key. velbezo:HM halves a card's magic numbers,
 * rounding down, and velbezo:SOUL shows the player's ReaperKills.
 */
package velbezo.variables;

import basemod.BaseMod;
import basemod.abstracts.DynamicVariable;

import com.megacrit.cardcrawl.cards.AbstractCard;

import org.junit.Test;

import skulmod.cards.skill.LetsKnitTogether;
import testsupport.PackTest;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DynamicVariablesTest extends PackTest {
    @Test
    public void halfMagShowsHalfTheMagicNumberRoundedDown() {
        DynamicVariable hm = BaseMod.cardDynamicVariableMap.get("velbezo:HM");
        AbstractCard c = new LetsKnitTogether();
        // Base and current values differ so that value and baseValue can be told apart: 9 / 2
        // gives 4, and 7 / 2 gives 3.
        c.baseMagicNumber = 7;
        c.magicNumber = 9;
        assertEquals(4, hm.value(c));
        assertEquals(3, hm.baseValue(c));
    }

    @Test
    public void soulsShowsTheReaperKills() {
        DynamicVariable souls = BaseMod.cardDynamicVariableMap.get("velbezo:SOUL");
        AbstractCard c = new LetsKnitTogether();
        // SOUL counts as unmodified before any kill is set, and as modified once ReaperKills is 3.
        assertFalse(souls.isModified(c));
        SetEffectFields.ReaperKills.set(player, 3);
        assertEquals(3, souls.value(c));
        assertTrue(souls.isModified(c));
    }
}
