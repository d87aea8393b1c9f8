/*
 * Tests the pack's relics on fresh copies from RelicLibrary. Covered are Friendship Bracelet,
 * Masochism Idol's damage soak, Steampunk Thruster's Momentum and Sympathetic Shard's relay. Hook
 * patches are invoked directly, and queued actions are drained with run().
 */
package bradaVex.relics;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import bradaVex.patches.FriendshipBraceletEffectPatch;
import bradaVex.patches.MasochismIdolPatch;
import bradaVex.patches.MultiplayerRelayPatch;
import bradaVex.powers.SympatheticShardPower;

import java.lang.reflect.Method;

import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;

import testsupport.PackTest;

import theUnchainedMod.patches.RelayHelpers;
import theUnchainedMod.powers.MomentumPower;
import theUnchainedMod.powers.StepBackPower;

import static org.junit.Assert.assertEquals;

public class BradaVexRelicsTest extends PackTest {
    private static AbstractRelic relic(String id) {
        // makeCopy gives each test its own instance rather than the library's.
        return RelicLibrary.getRelic(id).makeCopy();
    }

    @Test
    public void friendshipBraceletGivesAnAllyTheRewardOfAFinishedChain() {
        relic(FriendshipBracelet.ID).instantObtain();
        // With Cat dead, Bob is the only ally who can share the reward.
        cat.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
        StepBackPower chain = new StepBackPower(player, 1, 5);
        player.powers.add(chain);
        chain.finishMe();
        // The postfix runs after the chain has finished; both the player and Bob get Step Back's 5
        // block.
        FriendshipBraceletEffectPatch.Postfix(chain);
        run();
        assertEquals(5, player.currentBlock);
        assertEquals(5, bob.GetEntity().currentBlock);
    }

    @Test
    public void masochismIdolLetsItsHoldersRelayTakeYourUnblockedDamage() throws Exception {
        bob.relics.add(relic(MasochismIdol.ID));
        RelayHelpers.currentRelay.set(bob.GetEntity(), 5);
        RelayHelpers.currentRelay.set(cat.GetEntity(), 5);
        player.currentBlock = 3;
        DamageInfo info = new DamageInfo(monster, 10);
        Method decrementBlock = AbstractCreature.class.getDeclaredMethod("decrementBlock", DamageInfo.class, int.class);
        decrementBlock.setAccessible(true);
        // decrementBlock isn't accessible from here, so reflection calls it: 10 damage minus 3
        // block leaves 7.
        int left = (Integer) decrementBlock.invoke(player, info, 10);
        // Bob holds the idol, so his 5 relay soaks 5 of the 7, leaving 2. Cat has no idol and
        // keeps 5.
        assertEquals(2, MasochismIdolPatch.insertMasochismIdol(left, player, info, 10));
        assertEquals(0, (int) RelayHelpers.currentRelay.get(bob.GetEntity()));
        assertEquals(5, (int) RelayHelpers.currentRelay.get(cat.GetEntity()));
    }

    @Test
    public void steampunkThrusterGivesMomentumPerOtherPlayer() {
        relic(SteampunkThruster.ID).atBattleStart();
        run();
        // One Momentum for each of the two other players.
        assertEquals(2, player.getPower(MomentumPower.POWER_ID).amount);
    }

    @Test
    public void sympatheticShardStacksItsPowerWhichSendsRelayToEachAlly() {
        AbstractRelic shard = relic(SympatheticShard.ID);
        // Two battle starts stack the power. At turn start it sends one message per ally, Bob
        // first, each carrying 2 relay.
        shard.atBattleStart();
        shard.atBattleStart();
        run();
        player.getPower(SympatheticShardPower.POWER_ID).atStartOfTurn();
        assertEquals(2, P2PManager.sent.size());
        for (int i = 0; i < 2; i++) {
            NetworkMessage m = P2PManager.sent.get(i);
            assertEquals(MultiplayerRelayPatch.MultiplayerGainRelayAction, m.request);
            assertEquals(i == 0 ? bob.id : cat.id, m.targetID);
            assertEquals(2, ((Object[]) m.object)[0]);
        }
    }
}
