// Stand-in for the multiplayer host's creature sync switches: which actions go to the other players.
package spireTogether.patches.network;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class CreatureSyncPatches {
    /** Whether damage dealt to monsters is passed on to the other players. */
    public static boolean syncMonsterDamaged = true;

    /** Actions made by the local player are passed on; monsters act on every client by themselves. */
    public static boolean ShouldSyncAction(AbstractCreature source) {
        return source == AbstractDungeon.player;
    }
}
