// Stand-in for the multiplayer host's resurrect screen: once a player was brought back, it closes and
// a campfire's action is used up.
package spireTogether.screens.resurrecting;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.rooms.RestRoom;
import spireTogether.screens.ScreenManager;

public class ResurrectScreen {
    public void OnResurrected() {
        ScreenManager.Close();
        if (AbstractDungeon.getCurrRoom() instanceof RestRoom) AbstractDungeon.getCurrRoom().phase = AbstractRoom.RoomPhase.COMPLETE;
    }
}
