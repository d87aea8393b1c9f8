// Stand-in for the multiplayer host's P2PMessageAnalyzer: where a message another player sent
// arrives on this client.
package spireTogether.network.P2P;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import spireTogether.SpireTogetherMod;
import spireTogether.powers.CustomMultiplayerPower;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;
import spireTogether.util.NetworkMessage;

import java.util.ArrayList;

public class P2PMessageAnalyzer {
    /**
     * Hands the message to each subscriber (value: the object, or the first element of an Object[]
     * object) and to each multiplayer power on the local player and the room's monsters (data: the
     * object as sent).
     */
    public static void AnalyzeMessage(NetworkMessage data) {
        Object value = data.object;
        if (value instanceof Object[]) value = ((Object[]) value).length == 0 ? null : ((Object[]) value)[0];
        for (TiSNetworkMessageSubscriber s : new ArrayList<>(SpireTogetherMod.subscribers))
            s.onMessageReceive(data, data.request, value, data.senderID);
        ArrayList<AbstractCreature> creatures = new ArrayList<>();
        if (AbstractDungeon.player != null) creatures.add(AbstractDungeon.player);
        if (AbstractDungeon.getMonsters() != null) creatures.addAll(AbstractDungeon.getMonsters().monsters);
        for (AbstractCreature c : creatures)
            for (AbstractPower p : new ArrayList<>(c.powers))
                if (p instanceof CustomMultiplayerPower)
                    ((CustomMultiplayerPower) p).onReceivedNetworkPacket(data, data.request, data.object, data.senderID);
    }
}
