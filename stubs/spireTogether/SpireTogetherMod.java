// Stand-in for the multiplayer host's main class: whether a lobby is on, and the receivers of network
// messages.
package spireTogether;

import spireTogether.subscribers.TiSNetworkMessageSubscriber;

import java.util.ArrayList;

public class SpireTogetherMod {
    /** True while the lobby has other players (P2PManager.AddPlayer and Reset set it). */
    public static boolean isConnected;
    /** The receivers P2PMessageAnalyzer.AnalyzeMessage hands each received message to. */
    public static ArrayList<TiSNetworkMessageSubscriber> subscribers = new ArrayList<>();

    public static void subscribe(TiSNetworkMessageSubscriber subscriber) {
        subscribers.add(subscriber);
    }
}
