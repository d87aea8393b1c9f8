/*
 * Tests the `BurningWood` event's shared state. `rewardCount` grows each time any player ignores
 * the fire, and `claimed` closes it for everyone. Both are static, so every client, and every
 * fresh event instance, reads the same values. The local player's choices broadcast `eventIgnored`
 * or `eventClaimed`. The same requests received from another player update the counters and
 * rewrite the open event. A claim pays out rewards scaled by the count.
 */
package fendeVel.events;

import basemod.BaseMod;

import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rewards.RewardItem;
import com.megacrit.cardcrawl.rooms.EventRoom;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;

import fendeVel.relics.colorless.GoldenFlame;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BurningWoodTest extends PackTest {
    @Before
    public void resetFire() {
        // Both fields are static and shared across tests, so the fire is reset before each one.
        BurningWood.rewardCount = 1;
        BurningWood.claimed = false;
    }

    private static BurningWood open() {
        BurningWood e = (BurningWood) BaseMod.newEvent(BurningWood.ID);
        AbstractDungeon.currRoom = new EventRoom();
        AbstractDungeon.currRoom.event = e;
        return e;
    }

    /** Another player's message arriving on this client. */
    private static void receive(String request, P2PPlayer from) {
        // The message carries no object; only the sender's id matters here.
        NetworkMessage m = new NetworkMessage(request, null, from.id);
        P2PMessageAnalyzer.AnalyzeMessage(m);
        BurningWood.MessageAnalyzer.Postfix(m);
    }

    private static String text(int i) {
        return CardCrawlGame.languagePack.getEventString(BurningWood.ID).DESCRIPTIONS[i];
    }

    private static String lastRequest() {
        return P2PManager.sent.get(P2PManager.sent.size() - 1).request;
    }

    @Test
    public void ignoresAreCountedOnEveryClient() {
        BurningWood e = open();
        receive(BurningWood.eventIgnored, bob);
        // `bob`'s ignore raises the count from 1 to 2 on this client and puts his name into the
        // body.
        assertEquals(2, (int) BurningWood.rewardCount);
        assertEquals(text(3).replace("[*playerName*]", "Bob"), e.imageEventText.bodyText);
        // The local ignore raises the count to 3, broadcasts the same request and moves to screen
        // 1.
        e.choose(1);
        assertEquals(3, (int) BurningWood.rewardCount);
        assertEquals(BurningWood.eventIgnored, lastRequest());
        assertEquals(1, e.screenNum);
        // From 11 on the fire shows at its maximum.
        BurningWood.rewardCount = 12;
        // A fresh instance reads the static count when it builds its body.
        assertEquals(text(1), new BurningWood().body);
    }

    @Test
    public void claimingGivesTheGrownRewardsAndClosesIt() {
        BurningWood.rewardCount = 3; // all three players ignored it
        BurningWood e = open();
        e.choose(0);
        assertEquals(BurningWood.eventClaimed, lastRequest());
        // A fresh instance reads the static `claimed` flag and disables the claim option.
        assertTrue("claimed on the claimer's own client too", new BurningWood().imageEventText.optionList.get(0).disabled);
        // The second choice 0 pays out the rewards for a count of 3.
        e.choose(0);
        ArrayList<RewardItem> r = AbstractDungeon.getCurrRoom().rewards;
        // A count of 3 yields the `GoldenFlame` relic, 15 gold and one potion, raises max HP to
        // 82, and opens the reward screen.
        assertEquals(3, r.size());
        assertEquals(GoldenFlame.ID, r.get(0).relic.relicId);
        assertEquals(15, r.get(1).goldAmt);
        assertEquals(RewardItem.RewardType.POTION, r.get(2).type);
        assertEquals(82, player.maxHealth);
        assertTrue(AbstractDungeon.combatRewardScreen.opened);
    }

    @Test
    public void anotherPlayersClaimClosesItHere() {
        BurningWood e = open();
        receive(BurningWood.eventClaimed, cat);
        assertTrue(BurningWood.claimed);
        assertEquals(1, e.screenNum);
        // `cat`'s claim sets `claimed`, moves to screen 1 and shows descriptions 6, 7 and 9 with
        // his name.
        assertEquals((text(6) + text(7) + text(9)).replace("[*playerName*]", "Cat"), e.imageEventText.bodyText);
    }
}
