/*
 * Evokes each custom orb once under 2 Focus. The Fortress orb's evoke is measured as block, and
 * the Meteor's as damage to the monster.
 */
package velbezo.orbs;

import com.megacrit.cardcrawl.powers.FocusPower;

import org.junit.Test;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;

public class OrbsTest extends PackTest {
    @Test
    public void fortressOrbEvokesForItsFocusedAmount() {
        player.powers.add(new FocusPower(player, 2));
        player.channelOrb(new FortressOrb());
        player.evokeOrb();
        run();
        assertEquals(6, player.currentBlock); // 4 and 2 Focus
    }

    @Test
    public void meteorHitsAsManyTimesAsItsFocusedPassiveForThatMuch() {
        player.powers.add(new FocusPower(player, 2));
        player.channelOrb(new Meteor());
        player.evokeOrb();
        run();
        // The monster starts at 50, so 41 means 9 damage in total.
        assertEquals(41, monster.currentHealth); // 3 hits of 3
    }
}
