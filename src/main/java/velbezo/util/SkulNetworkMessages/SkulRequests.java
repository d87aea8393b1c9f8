/*
 * Defines the request keys that SkulAnalyzer matches on, plus factory methods that build the
 * NetworkMessage to send for each one. Each factory pairs a key with its single int payload or
 * with none. The key strings must match exactly on every player's side, because the receiver
 * compares them with equals.
 */
package velbezo.util.SkulNetworkMessages;

import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;

public class SkulRequests {
    public static String GambleMsg = "SkulGamble";
    public static String FortressMsg = "SkulFortress";
    public static String SoulMsg = "SkulSoul";
    public static String HarvestMsg = "SkulHarvestPlayer";
    public static String DrewCardMsg = "SkulKingDraw";
    public static String VivianMsg = "SkulVivian";
    public static String BonepileMsg = "SkulBonepile";
    public static String HeroBonepileMsg = "HeroSkulBonpile";
    public static String SwapMsg = "SkulSwap";
    public static String BackswingMsg = "SkulBackswing";

    /**
     * The count is the number of GambleActions the receiver queues.
     */
    public static NetworkMessage GambleMsg(int count)
    {
        return new NetworkMessage(GambleMsg, count);
    }

    /**
     * The block amount is gained by the receiving player, not the sender.
     */
    public static NetworkMessage FortressMsg(int block)
    {
        return new NetworkMessage(FortressMsg, block);
    }

    /**
     * No payload; the receiver always adds exactly one soul.
     */
    public static NetworkMessage SoulMsg()
    {
        return new NetworkMessage(SoulMsg);
    }

    public static NetworkMessage DealHarvestMsg(int amount)
    {
        // Also attaches the local player's id, which the receiver reads back as senderID to find
        // the harvesting player.
        return new NetworkMessage(HarvestMsg, amount, P2PManager.GetSelf().id);
    }

    /**
     * The receiver adds the drawn count to its team draw total.
     */
    public static NetworkMessage DrewCardMsg(int drawn)
    {
        return new NetworkMessage(DrewCardMsg, drawn);
    }

    public static NetworkMessage VivianMsg()
    {
        return new NetworkMessage(VivianMsg);
    }

    public static NetworkMessage BonepileMsg(int count)
    {
        return new NetworkMessage(BonepileMsg, count);
    }

    public static NetworkMessage HeroBonepileMsg()
    {
        return new NetworkMessage(HeroBonepileMsg);
    }

    public static NetworkMessage SwapMsg()
    {
        return new NetworkMessage(SwapMsg);
    }
    /**
     * The receiver pairs this damage with the sender's id.
     */
    public static NetworkMessage BackswingMsg(int damage)
    {
        return new NetworkMessage(BackswingMsg, damage);
    }
}
