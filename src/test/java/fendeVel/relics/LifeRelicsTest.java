/*
 * Each test obtains a relic and drives it through a death, a resurrection, a lethal hit or the
 * campfire's ResurrectOption. It then checks maximum and current HP, gold, stats or the monster's
 * state. Some hooks and patch methods are called by hand in the order the game would reach them.
 */
package fendeVel.relics;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.DexterityPower;
import com.megacrit.cardcrawl.powers.FocusPower;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.powers.VulnerablePower;
import com.megacrit.cardcrawl.powers.WeakPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.RestRoom;

import fendeVel.relics.colorless.AscendersRage;
import fendeVel.relics.colorless.BlackPearl;
import fendeVel.relics.colorless.BoundRing;
import fendeVel.relics.colorless.ChaliceOfLife;
import fendeVel.relics.colorless.ParasiticGrowth;
import fendeVel.relics.colorless.Watermelon;

import org.junit.Test;

import spireTogether.campfireOptions.ResurrectOption;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The relics of life, death and resurrection. */
public class LifeRelicsTest extends RelicCase {
    @Test
    public void ascendersRageCostsTenMaxHpPerResurrectionAndScalesTheStatsAtBattleStart() {
        AbstractRelic r = obtain(AscendersRage.ID);
        P2PCallbacks.OnFFResurrected(40);
        // One resurrection costs 10 max HP, 80→70.
        assertEquals(70, player.maxHealth);
        r.atBattleStart();
        run();
        assertEquals(3, power(player, StrengthPower.POWER_ID));
        assertEquals(3, power(player, DexterityPower.POWER_ID));
        assertEquals(3, power(player, FocusPower.POWER_ID));
    }

    @Test
    public void blackPearlHealsTenAndGivesFiftyGoldForAResurrectedAlly() {
        obtain(BlackPearl.ID);
        player.currentHealth = 50;
        int gold = player.gold;
        bob.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
        bob.resurrect(10);
        // Resurrecting a dead ally heals the holder 50→60 and adds 50 gold.
        assertEquals(60, player.currentHealth);
        assertEquals(gold + 50, player.gold);
    }

    @Test
    public void boundRingMovesALethalHitToTheOtherWithTheMostHpOnlyIfTheySurviveIt() {
        obtain(BoundRing.ID);
        player.currentHealth = 20;
        // A 25-point hit at 20 HP would be lethal, so it moves to bob, who has the most HP and
        // survives: 70→45.
        player.damage(new DamageInfo(monster, 25));
        assertEquals(20, player.currentHealth);
        assertEquals(45, bob.HP);
        assertEquals(60, cat.HP);
        player.damage(new DamageInfo(monster, 60));
        // Now cat has the most HP but would not survive 60, so the hit stays with the player, who
        // falls to 0.
        assertEquals(60, cat.HP);
        assertEquals(0, player.currentHealth);
    }

    @Test
    public void chaliceOfLifeMakesOneCampfireResurrectFreeAndHealsTheAllyToHalf() {
        obtain(ChaliceOfLife.ID);
        RestRoom room = new RestRoom();
        AbstractDungeon.currRoom = room;
        bob.damage(new DamageInfo(monster, 70));
        ResurrectOption option = new ResurrectOption();
        ChaliceOfLife.DisableOptionPatch.Postfix(option);
        assertTrue(option.usable);
        // The ally ends at 36 HP even though the resurrect amount asked for is 1.
        bob.resurrect(1);
        assertEquals(36, bob.HP);
        assertTrue(ChaliceOfLife.EffectPatcher.Prefix().isPresent());
        assertEquals(1, room.campfireUI.timesReopened);
        bob.damage(new DamageInfo(monster, 70));
        option = new ResurrectOption();
        ChaliceOfLife.DisableOptionPatch.Postfix(option);
        // Only one campfire resurrect is free; the next option is not usable.
        assertFalse(option.usable);
    }

    @Test
    public void parasiticGrowthStrikesEveryMonsterWhenTheHolderDies() {
        obtain(ParasiticGrowth.ID);
        // 200 HP keeps the monster alive through the strike, so the powers and the HP left (120)
        // can be read.
        monster.maxHealth = monster.currentHealth = 200;
        player.damage(new DamageInfo(monster, 100));
        run();
        assertEquals(3, power(monster, VulnerablePower.POWER_ID));
        assertEquals(3, power(monster, WeakPower.POWER_ID));
        assertEquals(120, monster.currentHealth);
    }

    @Test
    public void watermelonGivesTenMaxHpOnEquip() {
        obtain(Watermelon.ID);
        // Both max and current HP go 80→90.
        assertEquals(90, player.maxHealth);
        assertEquals(90, player.currentHealth);
    }
}
