// Stand-in for the multiplayer host's power base: a power with the hooks the host runs when news of
// another player arrives, and messages to the same power on the other clients; each can copy itself.
package spireTogether.powers;

import basemod.interfaces.CloneablePowerInterface;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.util.NetworkMessage;

import java.util.ArrayList;

public abstract class CustomMultiplayerPower extends AbstractPower implements CloneablePowerInterface {
    public void onAllyPlayedCard(AbstractCard card, AbstractCreature target, Integer energyUsed) { }
    public void onAllyChangedCards(P2PPlayer player, CardGroup.CardGroupType groupType, ArrayList<AbstractCard> gainedCards, ArrayList<AbstractCard> lostCards) { }
    public void onAllyChangedLocation(P2PPlayer player, NetworkLocation newLocation, NetworkLocation oldLocation) { }
    public void onAllyManuallyDiscarded(P2PPlayer player) { }

    /** A message from this power's copy on another client (P2PMessageAnalyzer.AnalyzeMessage). */
    public void onReceivedNetworkPacket(NetworkMessage rawMessage, String requestID, Object data, Integer senderID) { }

    /** What another client needs to build the power again; none by default. */
    public Object[] getConstructorParams() {
        return new Object[0];
    }

    /** Sent to everyone, recorded in P2PManager.sent with kind "power". */
    public void sendNetworkMessage(String requestID, Object[] data) {
        P2PManager.Record("power", requestID, data, null);
    }
}
