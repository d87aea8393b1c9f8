// Stand-in for the multiplayer host's event base: an image event the players of a room share.
package spireTogether.events;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.events.AbstractImageEvent;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.util.SpireHelp;

public abstract class CustomMultiplayerEvent extends AbstractImageEvent {
    public CustomMultiplayerEvent(String title, String body, String imgUrl) {
        super(title, body, imgUrl);
    }

    public int GetScreenNum() {
        return screenNum;
    }

    /** The local player's current event, when it is at that location and of that class; else null. */
    public static CustomMultiplayerEvent GetEvent(NetworkLocation location, Class<?> eventClass) {
        AbstractRoom room = AbstractDungeon.getCurrRoom();
        if (room == null || !eventClass.isInstance(room.event) || !SpireHelp.Gameplay.GetMapLocation().equals(location)) return null;
        return (CustomMultiplayerEvent) room.event;
    }
}
