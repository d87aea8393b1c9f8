/*
 * A single static check for whether a fight is under way in the current room.
 */
package velbezo.util;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

public class CombatCheck {
    /** True while the current room is in a fight. */
    public static boolean isInCombat() {
        // Checks for a missing room first, so that reading phase cannot throw.
        return AbstractDungeon.getCurrRoom() != null && AbstractDungeon.getCurrRoom().phase == AbstractRoom.RoomPhase.COMBAT;
    }
}
