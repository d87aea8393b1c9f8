// Stand-in for the multiplayer host's relic base: a relic with its textures, trade and pool flags,
// the lobby's players at hand, and the hooks the host runs when news of another player arrives.
package spireTogether.relics;

import basemod.helpers.RelicType;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import spireTogether.chat.ChatMessage;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.screens.trading.PreTradingScreen;
import spireTogether.util.SpireHelp;

import java.util.ArrayList;

public abstract class CustomMultiplayerRelic extends AbstractRelic {
    /** Whether it may be traded to another player. */
    public boolean canTrade = true;
    /** Whether it acts for the whole lobby. */
    public boolean global;
    /** False once the relic is kept out of raid relic pools. */
    public boolean raidSpawn = true;

    public CustomMultiplayerRelic(String id, Texture img, Texture outline, RelicTier tier, LandingSound sfx) {
        super(id, "", tier, sfx);
        this.img = img;
        this.outlineImg = outline;
    }

    public void disableRaidSpawn() {
        raidSpawn = false;
    }

    /** The pool the relic joins. */
    protected RelicType GetRelicType() {
        return RelicType.SHARED;
    }

    /** See SpireHelp.Multiplayer.Players.GetPlayers. */
    public ArrayList<P2PPlayer> GetPlayers(boolean sameRoomOnly, boolean aliveOnly) {
        return SpireHelp.Multiplayer.Players.GetPlayers(sameRoomOnly, aliveOnly);
    }

    public P2PPlayer GetRandomPlayer(boolean sameRoomOnly, boolean aliveOnly) {
        return SpireHelp.Multiplayer.Players.GetRandomPlayer(sameRoomOnly, aliveOnly);
    }

    /** Everyone on the run, the local player included, wherever they are and dead or alive. */
    public ArrayList<P2PPlayer> GetEmbarkedPlayers() {
        ArrayList<P2PPlayer> list = new ArrayList<>();
        P2PManager.GetAllPlayers(true).forEachRemaining(list::add);
        return list;
    }

    public void onAllyChangedGold(P2PPlayer player, Integer oldGold, Integer newGold, Integer goldDiff) { }
    public void onAllyChangedCurrentHP(P2PPlayer player, Integer oldHP, Integer newHP, Integer hpDiff) { }
    public void onAllyChangedCards(P2PPlayer player, CardGroup.CardGroupType groupType, ArrayList<AbstractCard> gainedCards, ArrayList<AbstractCard> lostCards) { }
    public void onAllyPlayedCard(AbstractCard card, AbstractCreature target, Integer energyUsed) { }
    public void onFFAddedPower(P2PPlayer source, AbstractPower power) { }
    public void onFFLostEnergy(P2PPlayer source, Integer amount) { }
    public void onFFResurrected() { }
    public void onResurrectAlly(P2PPlayer player) { }
    public void onSentChatMessage(ChatMessage m) { }

    public ArrayList<AbstractCard> onTradeToModifyReceivingCards(P2PPlayer tradedPlayer, PreTradingScreen.TradeType tradingType, ArrayList<AbstractCard> receivingCards) {
        return receivingCards;
    }
}
