/*
 * Takes PurifiedOrb through one turn. Its end-of-turn passive removes one debuff from each other
 * player: Weak from bob, leaving Frail, and Vulnerable from cat. It also raises the evoke amount
 * to 4. Evoking then heals bob 60→62 and cat 50→52 and gives each of them 1 Artifact, while the
 * holder stays at 80.
 */
package fendeVel.orbs;

import com.megacrit.cardcrawl.powers.FrailPower;
import com.megacrit.cardcrawl.powers.VulnerablePower;
import com.megacrit.cardcrawl.powers.WeakPower;

import org.junit.Test;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PurifiedOrbTest extends PackTest {
    @Test
    public void endOfTurnCleansesOthersAndEvokeHealsThemWithArtifact() {
        // Bob gets two debuffs so that the one-per-turn limit shows in the result.
        bob.addPower(new WeakPower(null, 2, false));
        bob.addPower(new FrailPower(null, 2, false));
        cat.addPower(new VulnerablePower(null, 2, false));
        bob.GetEntity().currentHealth = 60;
        cat.GetEntity().currentHealth = 50;
        PurifiedOrb orb = new PurifiedOrb();
        player.channelOrb(orb);
        orb.onEndOfTurn();
        assertFalse(bob.hasPower(WeakPower.POWER_ID));
        assertTrue("one debuff a turn", bob.hasPower(FrailPower.POWER_ID));
        assertFalse(cat.hasPower(VulnerablePower.POWER_ID));
        assertEquals(4, orb.evokeAmount);
        player.evokeOrb();
        assertEquals(62, bob.GetEntity().currentHealth);
        assertEquals(52, cat.GetEntity().currentHealth);
        assertEquals(1, bob.GetEntity().getPower("Artifact").amount);
        assertEquals(1, cat.GetEntity().getPower("Artifact").amount);
        assertEquals(80, player.currentHealth);
    }
}
