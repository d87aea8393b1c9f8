// Stand-in for the multiplayer host's NetworkMessage: a request name, its payload and its sender;
// the stand-in also notes what kind of send it was and to whom.
package spireTogether.util;

import spireTogether.network.P2P.P2PManager;

public class NetworkMessage {
    public String request;
    public Object object;
    public int senderID;
    /**
     * What sent it: "data" (SendData), "discardAll", "transferRequest", "specialAction", "usePotion",
     * "power" (a power's sendNetworkMessage), "feedback", "roomStatus", "tradeStatus" or "chat".
     */
    public String kind = "data";
    /** The player it went to; null when it went to everyone. */
    public Integer targetID;

    public NetworkMessage(String request) {
        this(request, null);
    }

    public NetworkMessage(String request, Object object) {
        this(request, object, P2PManager.players.get(0).id);
    }

    public NetworkMessage(String request, Object object, Integer senderID) {
        this.request = request;
        this.object = object;
        this.senderID = senderID;
    }
}
