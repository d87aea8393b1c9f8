/*
 * Shares part of the local player's relay gains with a TetheredHeartPower partner. After
 * GainRelayAction.update targets the local player, each TetheredHeartPower with a musePlayer turns
 * its amount into a percentage of the gained relay. Two messages are then sent: one with no
 * recipient argument, naming the muse's playerID, and one addressed to that playerID carrying the
 * share. The static flag, while true, skips sharing for one call. It is cleared at the end of
 * every call that reaches the loop.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.actions.GainRelayAction;

import bradaVex.powers.TetheredHeartPower;

public class MultiplayerRelayPatch {

    public static boolean relayGivenOverTetheredHeart = false;
    public static String NextRelayReceivedFromHeartPartner = "NextRelayReceivedFromHeartPartner";
    public static String MultiplayerGainRelayAction = "MultiplayerGainRelayAction";
    public static String MultiplayerGainRelayedDamageAction = "MultiplayerGainRelayedDamageAction";

    @SpirePatch2(
            clz = GainRelayAction.class,
            method = "update",
            requiredModId = "theUnchainedMod",
            optional=true
    )
    public static class GivePercentageOfRelayToPlayer{
        public static void Postfix(GainRelayAction __instance){

            AbstractPlayer p = AbstractDungeon.player;

            // Gains for any other target return here, before the flag reset below.
            if(__instance.target != p)
                return;

            for (AbstractPower pwr : p.powers) {

                if (pwr instanceof TetheredHeartPower) {
                    TetheredHeartPower tethered = (TetheredHeartPower)pwr;

                    if (tethered.musePlayer != null && !relayGivenOverTetheredHeart) {

                        // The power's amount is read as a percentage. For example, an amount of 25
                        // gives 0.25, and a gain of 10 gives 2.5, which the int cast cuts to 2.
                        float percentage = (float)tethered.amount / 100.0F;
                        // The cast truncates toward zero. An amount of 5 with a gain of 10 gives
                        // 0.5, which becomes 0, so nothing is sent.
                        int relayToGiveOtherPlayer = (int)(percentage *
                                __instance.amount);

                        // The muse is told not to share this gain back only when it gets one.
                        if(relayToGiveOtherPlayer > 0) {
                            P2PManager.SendData(NextRelayReceivedFromHeartPartner, new Object[]{String.valueOf(((CharacterEntity) tethered.musePlayer).playerID)});
                            // The share travels as a single Integer in the object array, under the
                            // MultiplayerGainRelayAction key.
                            P2PManager.SendData(((CharacterEntity) tethered.musePlayer).playerID, MultiplayerGainRelayAction, new Object[]{relayToGiveOtherPlayer});
                        }

                    }
                }
            }

            relayGivenOverTetheredHeart = false;
        }
    }
}
