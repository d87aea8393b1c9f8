/*
 * Each of the three powers is applied through the action queue. A network callback, a hit or an
 * orb hook then drives it, and the test reads back the health or block of the player, bob and cat.
 */
package fendeVel.powers;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.Frost;
import com.megacrit.cardcrawl.powers.AbstractPower;

import org.junit.Test;

import spireTogether.network.P2P.P2PCallbacks;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;

/** CopycatPower, BloodPactPower and CryoPower: the player's powers that act for the others. */
public class AllyPowersTest extends PackTest {
    /**
     * Applying through an ApplyPowerAction and running the queue uses the game's normal apply
     * path, rather than adding the power to the list directly.
     */
    private void apply(AbstractPower p) {
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, p));
        run();
    }

    @Test
    public void copycatReplaysAnAllysCardAtAMonsterForOneStack() {
        apply(new CopycatPower(player, 2));
        // The callback reports an ally's Claw aimed at the monster. Copycat replays it, which
        // takes the monster 50→47 and spends one of its two stacks.
        P2PCallbacks.OnAllyPlayedCard(new Claw(), monster, 1);
        run();
        assertEquals(47, monster.currentHealth);
        assertEquals(1, player.getPower(CopycatPower.POWER_ID).amount);
    }

    @Test
    public void bloodPactHealsEachOtherOnePerHpLoss() {
        bob.GetEntity().currentHealth = 60;
        cat.GetEntity().currentHealth = 50;
        apply(new BloodPactPower(player, player));
        // A single 15-damage hit takes the player 80→65, and each other player heals 1: bob 60→61
        // and cat 50→51.
        AbstractDungeon.actionManager.addToBottom(new DamageAction(player, new DamageInfo(monster, 15)));
        run();
        assertEquals(65, player.currentHealth);
        assertEquals(61, bob.GetEntity().currentHealth);
        assertEquals(51, cat.GetEntity().currentHealth);
    }

    @Test
    public void cryoSharesFrostBlockWithEveryOther() {
        apply(new CryoPower(player, player));
        Frost f = new Frost();
        player.channelOrb(f);
        f.onEndOfTurn();
        // The patch postfix is called by hand right after the orb method it follows. Frost's
        // passive gives 2 block to all three players.
        CryoPower.OnEndOfTurnPatch.Postfix(f);
        assertEquals(2, player.currentBlock);
        assertEquals(2, bob.GetEntity().currentBlock);
        assertEquals(2, cat.GetEntity().currentBlock);
        player.evokeOrb();
        CryoPower.OnEvokePatch.Postfix(f);
        // Evoking adds 5 more to everyone: 2 + 5 = 7.
        assertEquals(7, player.currentBlock);
        assertEquals(7, bob.GetEntity().currentBlock);
        assertEquals(7, cat.GetEntity().currentBlock);
    }
}
