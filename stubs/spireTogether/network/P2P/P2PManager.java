// Stand-in for the multiplayer host's P2PManager: the lobby (the local player, id 0, and the others)
// and what this client sends, recorded in order.
package spireTogether.network.P2P;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import spireTogether.SpireTogetherMod;
import spireTogether.util.NetworkMessage;

import java.util.ArrayList;
import java.util.Iterator;

public class P2PManager {
    /** Every player of the lobby, the local player first. */
    public static ArrayList<P2PPlayer> players = new ArrayList<>();
    /** What this client sent, in order (see NetworkMessage.kind and targetID). */
    public static ArrayList<NetworkMessage> sent = new ArrayList<>();

    static {
        Reset();
    }

    /** Lobby setup: only the local player is left, nothing has been sent, not connected. */
    public static void Reset() {
        players.clear();
        sent.clear();
        players.add(new P2PPlayer(0, "You", null, 0, true));
        SpireTogetherMod.isConnected = false;
    }

    /**
     * Lobby setup: another player joins, ALIVE at the local player's location, with maxHP HP, no
     * block, 3 energy, 99 gold and no cards or relics; the lobby is connected.
     */
    public static P2PPlayer AddPlayer(String username, AbstractPlayer.PlayerClass playerClass, int maxHP) {
        P2PPlayer p = new P2PPlayer(players.get(players.size() - 1).id + 1, username, playerClass, maxHP, false);
        players.add(p);
        SpireTogetherMod.isConnected = true;
        return p;
    }

    public static P2PPlayer GetSelf() {
        P2PPlayer self = players.get(0);
        self.sync();
        return self;
    }

    public static P2PPlayer GetPlayer(Integer id) {
        for (P2PPlayer p : players) {
            if (p.id.equals(id)) {
                p.sync();
                return p;
            }
        }
        return null;
    }

    public static Iterator<P2PPlayer> GetAllPlayers(boolean includeSelf) {
        ArrayList<P2PPlayer> list = new ArrayList<>();
        for (P2PPlayer p : players) {
            p.sync();
            if (includeSelf || p != players.get(0)) list.add(p);
        }
        return list.iterator();
    }

    public static int GetPlayerCount() {
        return players.size();
    }

    public static int GetPlayerCountWithoutSelf() {
        return players.size() - 1;
    }

    /** To everyone. */
    public static void SendData(NetworkMessage message) {
        Send(message, null);
    }

    /** To everyone; the message's object is the values array. */
    public static void SendData(String request, Object... values) {
        Send(new NetworkMessage(request, values), null);
    }

    /** To one player; the message's object is the values array. */
    public static void SendData(Integer playerID, String request, Object... values) {
        Send(new NetworkMessage(request, values), playerID);
    }

    /** Records a copy of the message as sent by the local player to one player (null: to everyone). */
    public static NetworkMessage Send(NetworkMessage message, Integer targetID) {
        NetworkMessage m = new NetworkMessage(message.request, message.object, message.senderID);
        m.kind = message.kind;
        m.senderID = players.get(0).id;
        m.targetID = targetID;
        sent.add(m);
        return m;
    }

    /** Records a send of the host's own kind (see NetworkMessage.kind). */
    public static NetworkMessage Record(String kind, String request, Object object, Integer targetID) {
        NetworkMessage m = new NetworkMessage(request, object);
        m.kind = kind;
        return Send(m, targetID);
    }
}
