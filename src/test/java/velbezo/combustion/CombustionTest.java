/*
 * Tests the velbezo Combustion mechanic. Flame Spirits turns into the Combustion stance once it
 * reaches its cap, and a skill played in that stance feeds flames, refunds energy, burns a foe and
 * then leaves the stance. Other checks cover Soul Armor letting the flames absorb a hit, one
 * ignited ally igniting the rest, and Fortress orbs messaging allies when block is gained. Powers
 * are applied through queued actions drained by `run()`. `ChainedFortress` is a static flag that
 * is cleared after each test.
 */
package velbezo.combustion;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.stances.NeutralStance;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import org.junit.After;
import org.junit.Test;

import skulmod.cards.skill.LetsKnitTogether;
import skulmod.powers.custompowers.Burn;
import spireTogether.network.P2P.P2PManager;
import testsupport.PackTest;
import velbezo.VelbeZoMod;
import velbezo.orbs.FortressOrb;
import velbezo.patches.CombustCheckAction;
import velbezo.patches.JuggernautPatch;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.powers.custompowers.SoulArmorPower;
import velbezo.stances.CombustionStance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CombustionTest extends PackTest {
    @After
    public void unchain() {
        // The flag is static, and the Fortress test sets it, so it is cleared to keep other tests
        // from seeing it.
        VelbeZoMod.ChainedFortress = false;
    }

    private void flame(int amount) {
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new FlameSpirits(player, amount)));
        run();
    }

    @Test
    public void flameSpiritsAtItsCapTurnsIntoCombustion() {
        flame(100);
        // 100 + 30 passes the cap, so the power is removed and the stance changes.
        flame(30);
        assertFalse(player.hasPower(FlameSpirits.POWER_ID));
        assertEquals(CombustionStance.STANCE_ID, player.stance.ID);
    }

    @Test
    public void aSkillInCombustionFeedsFlamesGivesEnergyBurnsAFoeAndLeaves() {
        // Setting the stance directly skips the enter effects of a stance change.
        player.stance = new CombustionStance();
        play(new LetsKnitTogether(), null);
        assertEquals(25, player.getPower(FlameSpirits.POWER_ID).amount);
        assertEquals(3, EnergyPanel.totalCount); // 3 - 1 + 1
        assertEquals(1, monster.getPower(Burn.POWER_ID).amount);
        assertEquals(NeutralStance.STANCE_ID, player.stance.ID);
    }

    @Test
    public void soulArmorLetsFlameSpiritsSoakAHitThenLosesAStack() {
        flame(4);
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new SoulArmorPower(player, 2)));
        run();
        player.damage(new DamageInfo(monster, 10));
        run();
        // Of the 10 damage, 4 is absorbed by the 4 flames, so 80 - 6 = 74. The flames are used up
        // and Soul Armor drops from 2 to 1.
        assertEquals(74, player.currentHealth);
        assertFalse(player.hasPower(FlameSpirits.POWER_ID));
        assertEquals(1, player.getPower(SoulArmorPower.POWER_ID).amount);
    }

    @Test
    public void oneIgnitedAllyIgnitesTheOthers() {
        // Bob's entity is ignited directly, and the check action spreads Combustion to Cat.
        bob.GetEntity().stance = new CombustionStance();
        AbstractDungeon.actionManager.addToBottom(new CombustCheckAction());
        run();
        assertEquals(CombustionStance.STANCE_ID, cat.GetEntity().stance.ID);
    }

    @Test
    public void gainingBlockProcsEachFortressOrbOnTheAlliesUnlessChained() {
        player.channelOrb(new FortressOrb());
        // The prefix is called by hand before `addBlock`, as the patch would run. Two messages go
        // out, the first a `SkulFortress` request.
        JuggernautPatch.JugTiming.PrefixPatch(player, 5);
        player.addBlock(5);
        run();
        assertEquals(2, P2PManager.sent.size());
        assertEquals("SkulFortress", P2PManager.sent.get(0).request);
        // Once chained, gaining block sends nothing more, so the count stays at 2.
        VelbeZoMod.ChainedFortress = true;
        JuggernautPatch.JugTiming.PrefixPatch(player, 5);
        player.addBlock(5);
        run();
        assertEquals(2, P2PManager.sent.size());
    }
}
