/*
 * Drinks HunterJuice with no target and checks both halves of its effect. It gives four local
 * bonepiles worth 12 block and sends one SkulBonepile message of 4 to each of the two allies, bob
 * first.
 */
package velbezo.potions;

import com.megacrit.cardcrawl.helpers.PotionHelper;

import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;

public class HunterJuiceTest extends PackTest {
    @Test
    public void fourBonepilesHereAndOneBonepileMessageOfFourToEachAlly() {
        PotionHelper.getPotion(HunterJuice.POTION_ID).use(null);
        run();
        assertEquals(12, player.currentBlock); // 4 bonepiles of 3
        assertEquals(2, P2PManager.sent.size());
        for (NetworkMessage m : P2PManager.sent) {
            assertEquals("SkulBonepile", m.request);
            assertEquals(4, m.object);
        }
        assertEquals(bob.id, P2PManager.sent.get(0).targetID);
    }
}
