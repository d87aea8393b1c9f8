/*
 * Runs a multiplayer event in which one player may volunteer as the friend, which is sent to every
 * peer, or leave the robot, which marks it dead for everyone. All clients share state through the
 * static fields dead and friend, not through the event instance. Peers set that state when they
 * receive setFriend or leftRobot in MessageAnalyzer. An event still on its first screen is
 * switched to a matching closing screen. When a combat-cleared room status is sent or received
 * while a friend is set, the robot dies; the friend's own client is then offered a relic reward,
 * and other clients only get a closing screen.
 */
package fendeVel.events;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.EventStrings;
import com.megacrit.cardcrawl.rewards.RewardItem;

import spireTogether.events.CustomMultiplayerEvent;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PMessageSender;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.other.RoomDataManager;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.relics.colorless.DefectivePowerCore;

public class Friend extends CustomMultiplayerEvent {
    public static final String ID = FendeVel.makeID("Friend");
    private static final EventStrings eventStrings = CardCrawlGame.languagePack.getEventString(ID);
    private static final String NAME = eventStrings.NAME;
    private static final String[] DESCRIPTIONS = eventStrings.DESCRIPTIONS;
    private static final String[] OPTIONS = eventStrings.OPTIONS;

    public static final String EMPTY_IMAGE = FendeVel.makeEventPath("EmptyImage.png");
    public static final String IMG_FRIEND_STANDARD = FendeVel.makeEventPath("FriendStandard.png");
    public static final String IMG_FRIEND_DEAD = FendeVel.makeEventPath("FriendDead.png");
    /**
     * Static, so it outlives each event instance and every later construction reads it; the shown
     * code never sets it back to false.
     */
    public static boolean dead = false;
    /**
     * Stays null until this client volunteers or a setFriend message arrives; a non-null value is
     * what the combat-cleared patches check for.
     */
    public static P2PPlayer friend;

    /**
     * These request tags are sent by buttonEffect and matched with equals in MessageAnalyzer, so
     * both ends must use the same strings.
     */
    public static String setFriend = "F_setFriend";
    public static String leftRobot = "F_leftRobot";

    public Friend() {
        super(NAME, DESCRIPTIONS[0], IMG_FRIEND_STANDARD);

        // The dead check comes first, so a dead robot wins even when a friend is already set. Both
        // later-entered branches use screen 1, where the only button opens the map.
        if (dead) {
            this.body = DESCRIPTIONS[1];
            this.imageEventText.setDialogOption(OPTIONS[1]);
            this.imageEventText.loadImage(IMG_FRIEND_DEAD);
            this.screenNum = 1;
        }
        else if (friend == null) {
            this.imageEventText.setDialogOption(OPTIONS[0]);
            this.imageEventText.setDialogOption(OPTIONS[1]);
        }
        else {
            // The placeholder is swapped for the volunteer's username, e.g. a friend named Ana
            // turns "[*playerName*]" into "Ana".
            this.body = DESCRIPTIONS[2].replace("[*playerName*]", friend.username);
            this.imageEventText.setDialogOption(OPTIONS[2]);
            this.screenNum = 1;
        }

        noCardsInRewards = true;
    }

    @Override
    protected void buttonEffect(int buttonPressed) {
        // Screens: 0 is the first choice, 1 has one option that opens the map, 2 waits after
        // volunteering, and 3 is reached only through EffectPatcher on the friend's own client.
        switch (screenNum) {
            case 0: {
                switch (buttonPressed) {
                    case 0: {
                        // The whole P2PPlayer is sent as the payload, so peers can store it as
                        // their friend and show its username.
                        friend = P2PManager.GetSelf();
                        P2PManager.SendData(new NetworkMessage(setFriend, friend));

                        this.imageEventText.updateBodyText(DESCRIPTIONS[3]);

                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[3]);
                        // On screen 2 the only button leaves the robot, the same way as button 1
                        // on screen 0.
                        this.screenNum = 2;

                        break;
                    }
                    case 1: {
                        // Marks the robot dead on this client first, then sends leftRobot with no
                        // payload; peers read the sender from the message itself.
                        dead = true;
                        P2PManager.SendData(new NetworkMessage(leftRobot));

                        this.imageEventText.updateBodyText(DESCRIPTIONS[4]);

                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[2]);
                        screenNum = 1;

                        break;
                    }
                    default:
                        break;
                }
                break;
            }

            case 1: {
                switch (buttonPressed) {
                    case 0: {
                        this.openMap();
                        break;
                    }

                    default:
                        break;
                }
                break;
            }

            case 2: {
                switch (buttonPressed) {
                    case 0: {
                        // Same steps as leaving on screen 0, but this one also blanks the image
                        // because the volunteer walks away.
                        dead = true;
                        P2PManager.SendData(new NetworkMessage(leftRobot));

                        this.imageEventText.updateBodyText(DESCRIPTIONS[4]);

                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[2]);
                        this.imageEventText.loadImage(EMPTY_IMAGE);
                        screenNum = 1;
                        break;
                    }

                    default:
                        break;
                }
                break;
            }

            case 3: {
                switch (buttonPressed) {
                    case 0: {
                        // Existing rewards are cleared first, so the relic is the only item on the
                        // reward screen that opens next.
                        AbstractDungeon.getCurrRoom().rewards.clear();
                        AbstractDungeon.getCurrRoom().rewards.add(new RewardItem(new DefectivePowerCore()));
                        AbstractDungeon.combatRewardScreen.open();

                        this.imageEventText.updateBodyText(DESCRIPTIONS[9]);

                        this.imageEventText.clearAllDialogs();
                        this.imageEventText.setDialogOption(OPTIONS[2]);
                        // Screen 1 lets the next click open the map once the reward screen is
                        // done.
                        screenNum = 1;
                        break;
                    }

                    default:
                        break;
                }
                break;
            }

            default:
                break;
        }
    }

    @SpirePatch2(clz = P2PMessageAnalyzer.class, method = "AnalyzeMessage")
    public static class MessageAnalyzer {
        /**
         * Runs after each analyzed message; the two checks are separate ifs, but each message
         * carries one request tag.
         */
        public static void Postfix(NetworkMessage data) {
            if (data.request.equals(setFriend)) {
                // Stored even when no event is open here, so a Friend built later opens on the
                // named friend screen.
                friend = (P2PPlayer) data.object;

                P2PPlayer sender = P2PManager.GetPlayer(data.senderID);
                if (sender != null) {
                    Friend e = (Friend)CustomMultiplayerEvent.GetEvent(sender.location, Friend.class);
                    // Only an event still on screen 0 is changed, so a player who has already
                    // chosen keeps their current screen.
                    if (e != null && e.GetScreenNum() == 0) {
                        e.imageEventText.updateBodyText(DESCRIPTIONS[5].replace("[*playerName*]", friend.username));

                        e.imageEventText.clearAllDialogs();
                        e.imageEventText.setDialogOption(OPTIONS[2]);
                        e.screenNum = 1;
                    }
                }
            }

            if (data.request.equals(leftRobot)) {
                // The robot is marked dead even if the sender can't be found, which makes every
                // later Friend event open on the dead screen.
                dead = true;
                P2PPlayer sender = P2PManager.GetPlayer(data.senderID);
                if (sender != null) {
                    Friend e = (Friend)CustomMultiplayerEvent.GetEvent(sender.location, Friend.class);
                    if (e != null && e.GetScreenNum() == 0) {
                        e.imageEventText.updateBodyText(DESCRIPTIONS[6].replace("[*playerName*]", sender.username));

                        e.imageEventText.clearAllDialogs();
                        e.imageEventText.setDialogOption(OPTIONS[2]);
                        e.imageEventText.loadImage(IMG_FRIEND_DEAD);
                        e.screenNum = 1;
                    }
                }
            }
        }
    }

    @SpirePatch2(clz = P2PMessageSender.class, method = "Send_RoomStatusChanged")
    public static class SelfPatcher {
        /**
         * Runs before this client sends a new room status; clearing a combat while a friend is set
         * kills the robot locally.
         */
        public static void Prefix(RoomDataManager.StorageFloor.StorageRoom.RoomStatus newStatus) {
            if (newStatus == RoomDataManager.StorageFloor.StorageRoom.RoomStatus.COMBAT_CLEARED && friend != null) {
                dead = true;
            }
        }
    }

    @SpirePatch2(clz = P2PCallbacks.class, method = "OnRoomStatusChanged")
    public static class EffectPatcher {
        /**
         * Runs after a peer's room-status change is handled; it sets dead like SelfPatcher and
         * also updates any open event.
         */
        public static void Postfix(RoomDataManager.StorageFloor.StorageRoom.RoomStatus newStatus) {
            if (newStatus == RoomDataManager.StorageFloor.StorageRoom.RoomStatus.COMBAT_CLEARED && friend != null) {
                dead = true;
                // The event is looked up at this client's own map location, not at the sender's.
                Friend e = (Friend)CustomMultiplayerEvent.GetEvent(SpireHelp.Gameplay.GetMapLocation(false), Friend.class);
                if (e != null) {
                    // Comparing ids picks the reward path: only the friend's client goes to screen
                    // 3, where OPTIONS[4] grants the relic.
                    if (friend.id.equals(P2PManager.GetSelf().id)) {
                        e.imageEventText.updateBodyText(DESCRIPTIONS[7].replace("[*playerName*]", friend.username));

                        e.imageEventText.clearAllDialogs();
                        e.imageEventText.setDialogOption(OPTIONS[4]);
                        e.imageEventText.loadImage(IMG_FRIEND_DEAD);
                        e.screenNum = 3;
                    }
                    else {
                        e.imageEventText.updateBodyText(DESCRIPTIONS[8].replace("[*playerName*]", friend.username));

                        e.imageEventText.clearAllDialogs();
                        e.imageEventText.setDialogOption(OPTIONS[3]);
                        e.imageEventText.loadImage(IMG_FRIEND_DEAD);
                        e.screenNum = 1;
                    }
                }
            }
        }
    }
}
