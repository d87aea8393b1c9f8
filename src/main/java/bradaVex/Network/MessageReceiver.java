/*
 * Reacts to multiplayer network messages by comparing the action string with keys defined on
 * patches, a card and a potion, then either setting static flags or queueing local game actions.
 * Each check is a separate if, so a message runs every branch whose key matches. The two flag
 * branches fire only when the value is this client's own peer id as a string, so the other players
 * ignore those messages. The payload casts to Integer or UUID rely on the sender having put that
 * type in value.
 */
package bradaVex.Network;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.Objects;
import java.util.UUID;

import spireTogether.network.P2P.P2PManager;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;
import spireTogether.util.NetworkMessage;

import theUnchainedMod.actions.ApplyRelayedDamageAction;
import theUnchainedMod.actions.GainRelayAction;
import theUnchainedMod.powers.AbstractChainPower;

import bradaVex.actions.IncreaseDeepCutDamageAction;
import bradaVex.cards.Extension;
import bradaVex.patches.DancingPartnerMomentumPatch;
import bradaVex.patches.MultiplayerRelayPatch;
import bradaVex.potions.ChainHex;
import bradaVex.powers.AbstractMultiplayerChainPower;

public class MessageReceiver implements TiSNetworkMessageSubscriber {
    @Override
    public void onMessageReceive(NetworkMessage message, String action, Object value, Integer senderID) {
        // Objects.equals gives false for a null value, so a message without a payload never sets
        // the flag.
        if (action.equals(DancingPartnerMomentumPatch.NextMomentumReceivedFromDancingPartner) && Objects.equals(String.valueOf(P2PManager.GetSelf().id), value)) {
            DancingPartnerMomentumPatch.momentumGivenOverDancingPartner = true;
        }
        if (action.equals(MultiplayerRelayPatch.NextRelayReceivedFromHeartPartner) && Objects.equals(String.valueOf(P2PManager.GetSelf().id), value)) {
            MultiplayerRelayPatch.relayGivenOverTetheredHeart = true;
        }
        if (action.equals(MultiplayerRelayPatch.MultiplayerGainRelayAction)) {
            // A value that is not an Integer makes this cast throw ClassCastException.
            AbstractDungeon.actionManager.addToBottom(new GainRelayAction(AbstractDungeon.player, (Integer) value));
        }
        if (action.equals(MultiplayerRelayPatch.MultiplayerGainRelayedDamageAction)) {
            AbstractDungeon.actionManager.addToBottom(new ApplyRelayedDamageAction(AbstractDungeon.player, (Integer) value));
        }
        if (action.equals(ChainHex.ChainHexFinishedChainAction)) {
            // Every chain power the local player holds is finished; a power that matches both
            // types takes only the first branch.
            for (AbstractPower pwr : AbstractDungeon.player.powers) {
                if (pwr instanceof AbstractChainPower) {
                    ((AbstractChainPower) pwr).finishMe();
                } else if (pwr instanceof AbstractMultiplayerChainPower) {
                    ((AbstractMultiplayerChainPower) pwr).finishMe();
                }
            }
        }
        if (action.equals(Extension.UpgradeDeepCutDamage)) {
            // Prints a log line and the raw payload before the UUID cast, so a bad payload is
            // visible in the log before the cast fails.
            System.out.println("deep cut request received");
            System.out.println(value);
            AbstractDungeon.actionManager.addToBottom(new IncreaseDeepCutDamageAction((UUID) value));
        }
    }
}
