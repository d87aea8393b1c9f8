// Stand-in for the multiplayer host's P2PMessageSender: this client's own sends, recorded in
// P2PManager.sent.
package spireTogether.network.P2P;

import spireTogether.chat.ChatMessage;
import spireTogether.other.RoomDataManager;

public class P2PMessageSender {
    /** The answer to a request (see P2PPlayer.discardAll and transferRequest) goes to targetID. */
    public static void Send_RequestFeedback(String requestID, Object result, Integer targetID) {
        P2PManager.Record("feedback", requestID, result, targetID);
    }

    public static void Send_RoomStatusChanged(RoomDataManager.StorageFloor.StorageRoom.RoomStatus newStatus) {
        P2PManager.Record("roomStatus", newStatus.name(), newStatus, null);
    }

    public static void Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus newStatus) {
        P2PManager.Record("tradeStatus", newStatus.name(), newStatus, null);
    }

    /** The local player says something in chat; the local relics hear it (onSentChatMessage). */
    public static void Send_ChatMessage(String text) {
        ChatMessage m = new ChatMessage(text);
        P2PManager.Record("chat", text, m, null);
        P2PCallbacks.ForEachRelic(r -> r.onSentChatMessage(m));
    }
}
