package velbezo.orbs;

import com.megacrit.cardcrawl.powers.FocusPower;

import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;

public class OrbsTest extends PackTest {
    @Test
    public void fortressOrbEvokesForItsFocusedAmountAndSendsItsPassiveToEachAllyAsIs() {
        player.powers.add(new FocusPower(player, 2));
        FortressOrb orb = new FortressOrb();
        player.channelOrb(orb);
        orb.JuggernautProc();
        assertEquals(2, P2PManager.sent.size());
        for (NetworkMessage m : P2PManager.sent) {
            assertEquals("SkulFortress", m.request);
            assertEquals(1, m.object); // Focus leaves the passive alone
        }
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
        assertEquals(41, monster.currentHealth); // 3 hits of 3
    }
}
