// Stand-in for the multiplayer host's P2PCallbacks: what the host runs on this client when news of
// another player arrives; each entry point changes the local state and tells the local multiplayer
// relics and powers.
package spireTogether.network.P2P;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import spireTogether.other.RoomDataManager;
import spireTogether.powers.CustomMultiplayerPower;
import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.screens.trading.PreTradingScreen;

import java.util.ArrayList;
import java.util.function.Consumer;

public class P2PCallbacks {
    /** Another player's special action aimed at this client; the packs' patches do the work. */
    public static void OnFFSpecialAction(P2PPlayer source, String actionID, Object[] params) {
    }

    /** Another player's room changed status; the packs' patches do the work. */
    public static void OnRoomStatusChanged(RoomDataManager.StorageFloor.StorageRoom.RoomStatus newStatus) {
    }

    /** Run by P2PPlayer.SetHealthStatus when a player's health status changes. */
    public static void OnPlayerHPStatusChanged(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus) {
    }

    /** The relics this client receives in a trade with that player. */
    public static ArrayList<AbstractRelic> OnTradeToModifyReceivingRelics(P2PPlayer tradedPlayer, PreTradingScreen.TradeType tradingType, ArrayList<AbstractRelic> receivingRelics) {
        return receivingRelics;
    }

    /** The cards this client receives in a trade, as each local relic changes them. */
    public static ArrayList<AbstractCard> OnTradeToModifyReceivingCards(P2PPlayer tradedPlayer, PreTradingScreen.TradeType tradingType, ArrayList<AbstractCard> receivingCards) {
        for (AbstractRelic r : relics()) receivingCards = ((CustomMultiplayerRelic) r).onTradeToModifyReceivingCards(tradedPlayer, tradingType, receivingCards);
        return receivingCards;
    }

    /** Another player gives the local player a power: the relics see it first, then it is applied. */
    public static void OnFFAddedPower(P2PPlayer source, AbstractPower power) {
        ForEachRelic(r -> r.onFFAddedPower(source, power));
        P2PManager.GetSelf().addPower(power);
    }

    /** Another player drains the local player's energy. */
    public static void OnFFLostEnergy(P2PPlayer source, Integer amount) {
        AbstractDungeon.player.loseEnergy(amount);
        ForEachRelic(r -> r.onFFLostEnergy(source, amount));
    }

    /** Another player resurrects the local player with hp HP. */
    public static void OnFFResurrected(int hp) {
        P2PManager.GetSelf().resurrect(hp);
        ForEachRelic(CustomMultiplayerRelic::onFFResurrected);
    }

    /** Another player played a card. */
    public static void OnAllyPlayedCard(AbstractCard card, AbstractCreature target, Integer energyUsed) {
        ForEachRelic(r -> r.onAllyPlayedCard(card, target, energyUsed));
        ForEachPower(p -> p.onAllyPlayedCard(card, target, energyUsed));
    }

    /** Another player discarded a card by choice. */
    public static void OnAllyManuallyDiscarded(P2PPlayer p) {
        ForEachPower(pw -> pw.onAllyManuallyDiscarded(p));
    }

    /** Runs f on each multiplayer relic the local player holds. */
    public static void ForEachRelic(Consumer<CustomMultiplayerRelic> f) {
        for (AbstractRelic r : relics()) f.accept((CustomMultiplayerRelic) r);
    }

    /** Runs f on each multiplayer power on the local player. */
    public static void ForEachPower(Consumer<CustomMultiplayerPower> f) {
        if (AbstractDungeon.player == null) return;
        for (AbstractPower p : new ArrayList<>(AbstractDungeon.player.powers))
            if (p instanceof CustomMultiplayerPower) f.accept((CustomMultiplayerPower) p);
    }

    private static ArrayList<AbstractRelic> relics() {
        ArrayList<AbstractRelic> list = new ArrayList<>();
        if (AbstractDungeon.player != null)
            for (AbstractRelic r : AbstractDungeon.player.relics) if (r instanceof CustomMultiplayerRelic) list.add(r);
        return list;
    }
}
