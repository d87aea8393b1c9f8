/*
 * Tests ScrapperPower in two ways. For the network, InsertPatch.Prefix returns its own
 * NetworkScrapperPower only for a ScrapperPower; ToStandard turns that back into a new power on
 * the same entity, keeping the amount and the upgrade. When a card is exhausted, the power gives
 * block equal to its amount and draws one card only when it is upgraded.
 */
package fendeVel.powers;

import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.powers.StrengthPower;

import org.junit.Test;

import spireTogether.network.objects.entities.NetworkPower;
import spireTogether.util.SpireHelp;

import fendeVel.powers.network.NetworkScrapperPower;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ScrapperPowerTest extends PackTest {
    @Test
    public void crossesTheNetworkWithItsAmountAndUpgrade() {
        // The owner starts null and is set by bob.addPower; the uid from CreatureToUID is how the
        // rebuilt power finds bob's entity again.
        ScrapperPower p = new ScrapperPower(null, 4, true);
        bob.addPower(p);
        String uid = SpireHelp.Gameplay.CreatureToUID(bob.GetEntity());
        SpireReturn<NetworkPower> sent = NetworkScrapperPower.InsertPatch.Prefix(uid, p);
        assertTrue(sent.isPresent());
        ScrapperPower back = (ScrapperPower) sent.get().ToStandard();
        // A different instance shows that ToStandard rebuilds the power instead of handing back
        // the one that was sent.
        assertNotSame(p, back);
        assertSame(bob.GetEntity(), back.owner);
        assertEquals(4, back.amount);
        assertTrue(back.isUpgraded());
        assertFalse("other powers keep the host's form", NetworkScrapperPower.InsertPatch.Prefix(uid, new StrengthPower(null, 1)).isPresent());
    }

    @Test
    public void exhaustingGivesBlockAndUpgradedDraws() {
        // The draw pile gets two cards so a draw always has a card to take. The hand staying at 1
        // after the second exhaust shows that the power without the upgrade draws nothing.
        player.drawPile.addToTop(new Claw());
        player.drawPile.addToTop(new Claw());
        new ScrapperPower(player, 3, true).onExhaust(new Claw());
        run();
        assertEquals(3, player.currentBlock);
        assertEquals(1, player.hand.size());
        new ScrapperPower(player, 3, false).onExhaust(new Claw());
        run();
        // The block adds up: 3 + 3 = 6.
        assertEquals(6, player.currentBlock);
        assertEquals(1, player.hand.size());
    }
}
