/*
 * Shares the local player's Momentum gains with a dance follower. After MomentumPower is first
 * applied or stacked, each DancingPartnerLeaderPower on the local player that has a follower first
 * sends a network message naming that follower's playerID. It then gives the follower a new
 * MomentumPower equal to the leader power's amount, not the amount just gained. The static flag,
 * while true, turns off forwarding for one call. It is set back to false at the end of every call.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.powers.MomentumPower;

import bradaVex.powers.DancingPartnerLeaderPower;

public class DancingPartnerMomentumPatch {

    /**
     * Starts false and is reset after each forwarding attempt, so a true value blocks only the
     * next Momentum gain.
     */
    public static boolean momentumGivenOverDancingPartner = false;
    /**
     * Used as the message key in the SendData call below.
     */
    public static String NextMomentumReceivedFromDancingPartner = "NextMomentumReceivedFromDancingPartner";

    @SpirePatch2(
            clz = MomentumPower.class,
            method = "stackPower",
            requiredModId = "theUnchainedMod",
            optional=true
    )
    public static class StackPower{
        public static void Postfix(){

            AddMomentumToOtherPlayerThroughDancingPartner();
        }
    }

    @SpirePatch2(
            clz = MomentumPower.class,
            method = "onInitialApplication",
            requiredModId = "theUnchainedMod",
            optional=true
    )
    public static class onInitialApplication{
        public static void Postfix(){

            AddMomentumToOtherPlayerThroughDancingPartner();
        }
    }

    /**
     * Both postfixes end up here. The method reads AbstractDungeon.player, so the check is always
     * about the local player's powers, whoever owns the MomentumPower that triggered it.
     */
    public static void AddMomentumToOtherPlayerThroughDancingPartner(){

        AbstractPlayer p = AbstractDungeon.player;

        for (AbstractPower pwr : p.powers) {

            if (pwr instanceof DancingPartnerLeaderPower) {
                DancingPartnerLeaderPower d = (DancingPartnerLeaderPower)pwr;

                // If there are several leader powers, each one with a follower forwards its own
                // amount, as long as the flag is false.
                if (d.FollowerPartner != null && !momentumGivenOverDancingPartner) {

                    // The message is sent before addPower, and the follower's playerID is passed
                    // as a String.
                    P2PManager.SendData(NextMomentumReceivedFromDancingPartner, new Object[]{String.valueOf(((CharacterEntity) d.FollowerPartner).playerID)});
                    d.FollowerPartner.addPower(new MomentumPower(p, d.amount));

                }
            }
        }

        // The reset sits outside the loop, so it also runs when no leader power is found.
        momentumGivenOverDancingPartner = false;

    }
}
