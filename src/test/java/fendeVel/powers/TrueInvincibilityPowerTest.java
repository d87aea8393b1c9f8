/*
 * TrueInvincibilityPower lets hits reach the monster without lowering its health, and adds their
 * damage to a tally. A tally change is sent as a "power" message carrying the tally and the
 * monster's uid. A received message with a larger tally replaces the amount, but the rendered
 * number stays at the local tally. At end of turn the monster loses the amount as HP and the tally
 * goes back to 0.
 */
package fendeVel.powers;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;

import java.util.Collections;

import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

import fendeVel.powers.monster.TrueInvincibilityPower;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;

public class TrueInvincibilityPowerTest extends PackTest {
    @Test
    public void hitsAreTalliedSyncedAndLostAsHpAtEndOfTurn() {
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(monster, monster, new TrueInvincibilityPower(monster)));
        AbstractDungeon.actionManager.addToBottom(new DamageAction(monster, new DamageInfo(player, 7)));
        run();
        TrueInvincibilityPower p = (TrueInvincibilityPower) monster.getPower(TrueInvincibilityPower.POWER_ID);
        // The 7-damage hit leaves the monster's health unchanged and goes into the tally instead.
        assertEquals(50, monster.currentHealth);
        assertEquals(7, p.amount);
        NetworkMessage sent = P2PManager.sent.get(P2PManager.sent.size() - 1);
        assertEquals("power", sent.kind);
        assertEquals(7, ((Object[]) sent.object)[0]);
        // Index 0 of the sent object is the tally and index 1 is the monster's uid.
        assertEquals("m0", ((Object[]) sent.object)[1]);
        // Bob's client took more hits on it: the larger tally wins here.
        Object[] bobs = {12, "m0", SpireHelp.Gameplay.GetMapLocation()};
        // Bob's message reuses the request of the message that was sent, with bob as the sender.
        P2PMessageAnalyzer.AnalyzeMessage(new NetworkMessage(sent.request, bobs, bob.id));
        assertEquals(12, p.amount);
        FontHelper.drawn.clear();
        p.renderAmount(null, 0f, 0f, Color.WHITE);
        // Only "7" is drawn, even though the amount is now 12.
        assertEquals("the local tally", Collections.singletonList("7"), FontHelper.drawn);
        p.atEndOfTurn(false);
        run();
        // The synced tally is the one lost: 50 − 12 = 38.
        assertEquals(38, monster.currentHealth);
        assertEquals(0, p.amount);
    }
}
