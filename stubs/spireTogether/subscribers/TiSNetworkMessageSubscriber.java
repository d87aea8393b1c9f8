// Stand-in for the multiplayer host's message subscriber: told of each message this client receives.
package spireTogether.subscribers;

import spireTogether.util.NetworkMessage;

public interface TiSNetworkMessageSubscriber {
    /** value is the message's object, or the first element when the object is an Object[]. */
    void onMessageReceive(NetworkMessage message, String request, Object value, Integer senderID);
}
