/*
 * Checks that ResurrectPotion can't be used while every other player is alive, can be used once
 * bob is a ghost, and opens the ResurrectScreen when used.
 */
package fendeVel.potions;

import com.megacrit.cardcrawl.helpers.PotionHelper;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import org.junit.Test;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.screens.ScreenManager;
import spireTogether.screens.resurrecting.ResurrectScreen;

import testsupport.PackTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ResurrectPotionTest extends PackTest {
    @Test
    public void usableWhileAnotherIsDeadAndOpensTheResurrectScreen() {
        // Closing any open screen first means the later instanceof check can only pass because of
        // the potion's use.
        ScreenManager.Close();
        AbstractPotion potion = PotionHelper.getPotion(ResurrectPotion.POTION_ID);
        assertFalse(potion.canUse());
        bob.SetHealthStatus(P2PPlayer.HealthStatus.GHOST);
        assertTrue(potion.canUse());
        potion.use(null);
        assertTrue(ScreenManager.openScreen instanceof ResurrectScreen);
    }
}
