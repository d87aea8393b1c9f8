/*
 * Tests the `Friend` event. The static `friend` and `dead` fields record the player who befriended
 * the robot and whether the robot is dead. One player befriends it and broadcasts `setFriend`.
 * When that player's combat is cleared, `SelfPatcher` and `EffectPatcher` are run as the loader
 * would run them around the room-status send and the room-status callback. That moves the event to
 * its reward screen, which gives the power core. Leaving broadcasts `leftRobot`. Received requests
 * rewrite the event open in the current room.
 */
package fendeVel.events;

import basemod.BaseMod;

import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.EventRoom;

import org.junit.Before;
import org.junit.Test;

import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PMessageSender;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.other.RoomDataManager.StorageFloor.StorageRoom.RoomStatus;
import spireTogether.util.NetworkMessage;

import fendeVel.relics.colorless.DefectivePowerCore;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FriendTest extends PackTest {
    @Before
    public void noFriend() {
        // Both fields are static and shared across tests, so they are reset before each one.
        Friend.dead = false;
        Friend.friend = null;
    }

    private static Friend open() {
        Friend e = (Friend) BaseMod.newEvent(Friend.ID);
        AbstractDungeon.currRoom = new EventRoom();
        AbstractDungeon.currRoom.event = e;
        return e;
    }

    private static void receive(String request, P2PPlayer from) {
        NetworkMessage m = new NetworkMessage(request, from, from.id);
        P2PMessageAnalyzer.AnalyzeMessage(m);
        Friend.MessageAnalyzer.Postfix(m);
    }

    private static String text(int i, String name) {
        return CardCrawlGame.languagePack.getEventString(Friend.ID).DESCRIPTIONS[i].replace("[*playerName*]", name);
    }

    private static String lastRequest() {
        return P2PManager.sent.get(P2PManager.sent.size() - 1).request;
    }

    @Test
    public void theFriendGetsThePowerCoreAfterCombat() {
        Friend e = open();
        e.choose(0);
        // Choosing 0 makes this client's player the friend, broadcasts `setFriend` and moves to
        // screen 2.
        assertSame(P2PManager.GetSelf(), Friend.friend);
        assertEquals(Friend.setFriend, lastRequest());
        assertEquals(2, e.screenNum);
        // The prefix runs before the room-status send, as the loader wraps it; after the clear,
        // `dead` is set.
        Friend.SelfPatcher.Prefix(RoomStatus.COMBAT_CLEARED);
        P2PMessageSender.Send_RoomStatusChanged(RoomStatus.COMBAT_CLEARED);
        assertTrue(Friend.dead);
        // The receiving side: the callback, then the event's patch, which moves the event to
        // screen 3.
        P2PCallbacks.OnRoomStatusChanged(RoomStatus.COMBAT_CLEARED);
        Friend.EffectPatcher.Postfix(RoomStatus.COMBAT_CLEARED);
        assertEquals(3, e.screenNum);
        // Choice 0 on screen 3 gives a single `DefectivePowerCore` relic reward and opens the
        // reward screen.
        e.choose(0);
        assertEquals(1, AbstractDungeon.getCurrRoom().rewards.size());
        assertEquals(DefectivePowerCore.ID, AbstractDungeon.getCurrRoom().rewards.get(0).relic.relicId);
        assertTrue(AbstractDungeon.combatRewardScreen.opened);
    }

    @Test
    public void leavingKillsTheRobot() {
        Friend e = open();
        e.choose(1);
        assertTrue(Friend.dead);
        assertEquals(Friend.leftRobot, lastRequest());
        assertEquals(1, e.screenNum);
        // A fresh instance reads the static `dead` flag and uses description 1, with its name
        // placeholder left blank.
        assertEquals(text(1, ""), new Friend().body);
    }

    @Test
    public void othersChoicesMoveTheOpenEventOn() {
        Friend e = open();
        receive(Friend.leftRobot, bob);
        assertTrue(Friend.dead);
        assertEquals(1, e.screenNum);
        assertEquals(text(6, "Bob"), e.imageEventText.bodyText);
        // `dead` is reset so the second event starts fresh for the `setFriend` case.
        Friend.dead = false;
        e = open();
        receive(Friend.setFriend, cat);
        assertSame(cat, Friend.friend);
        assertEquals(1, e.screenNum);
        // `cat`'s `setFriend` makes him the friend and shows description 5 with his name.
        assertEquals(text(5, "Cat"), e.imageEventText.bodyText);
    }
}
