// Stand-in for the modding library's OnStartBattleSubscriber: told when a battle starts in a room.
package basemod.interfaces;

import com.megacrit.cardcrawl.rooms.AbstractRoom;

public interface OnStartBattleSubscriber {
    void receiveOnBattleStart(AbstractRoom room);
}
