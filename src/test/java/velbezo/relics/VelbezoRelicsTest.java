/*
 * Checks the velbezo relics one at a time. Each test obtains a fresh copy from the relic library
 * and calls by hand the hook the relic reacts to. Where the effect is queued, run() then carries
 * out the queued actions. The asserts read the player, the allies bob and cat, or the network
 * self, all inherited from PackTest.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import org.junit.Test;

import skulmod.cards.skill.LetsKnitTogether;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.rooms.NetworkLocation;
import testsupport.PackTest;
import velbezo.cards.skill.items.TheOneRing;
import velbezo.cards.status.Soulburn;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.stances.CombustionStance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VelbezoRelicsTest extends PackTest {
    /**
     * makeCopy gives a new relic, so the instance registered in the library is left as it was.
     * instantObtain adds the copy to the player's relics; the BurningScripture test relies on this
     * step also firing the relic's equip effect.
     */
    private AbstractRelic obtain(String id) {
        AbstractRelic r = RelicLibrary.getRelic(id).makeCopy();
        r.instantObtain();
        return r;
    }

    @Test
    public void berserkerGauntletGivesStrengthPerHpBreakpointPassed() {
        player.currentHealth = 50; // at or under 90% (72) and 70% (56), over 40% (32)
        // atBattleStart is called directly, so the relic reads the currentHealth set above. Its
        // Strength gain is queued, which is why run() must come before the assert.
        obtain(BerserkerGauntlet.ID).atBattleStart();
        run();
        assertEquals(2, player.getPower("Strength").amount);
    }

    @Test
    public void bladeFeedsAnAllyTenFlameSpiritsAndSharesItsCombustion() {
        // Moves cat to location 99 and puts bob in Combustion. The asserts then expect only bob to
        // get 10 Flame Spirits, and the player to take on that ally's Combustion stance.
        cat.changeLocation(new NetworkLocation(99));
        bob.GetEntity().stance = new CombustionStance();
        obtain(Blade.ID).onPlayerEndTurn();
        run();
        assertEquals(10, bob.GetEntity().getPower(FlameSpirits.POWER_ID).amount);
        assertEquals(CombustionStance.STANCE_ID, player.stance.ID);
    }

    @Test
    public void burningScriptureShowsSoulburnMidScreenAndBurnsOnStatusDraw() {
        AbstractRelic r = obtain(BurningScripture.ID);
        // Obtaining the relic is expected to put a Soulburn on top of the master deck. The card is
        // placed at 960,540, the middle of a 1920 by 1080 screen.
        AbstractCard shown = player.masterDeck.getTopCard();
        assertTrue(shown instanceof Soulburn);
        assertEquals(960f, shown.current_x, 0f);
        assertEquals(540f, shown.current_y, 0f);
        // Drawing a status card, here a fresh Soulburn, is what makes the relic burn. The burn
        // lands as 8 Flame Spirits only after run() carries out the queued action.
        r.onCardDraw(new Soulburn());
        run();
        assertEquals(8, player.getPower(FlameSpirits.POWER_ID).amount);
    }

    @Test
    public void ravenFeatherRaisesTheDeadAtVictory() {
        P2PPlayer self = P2PManager.GetSelf();
        // The network self is marked dead and the player is put at 0 HP. The two hooks are then
        // called in combat order, start before victory, with no run(). This means the revival to
        // ALIVE with 7 HP must happen inside onVictory itself.
        self.healthStatus = P2PPlayer.HealthStatus.DEAD;
        player.currentHealth = 0;
        AbstractRelic r = obtain(RavenFeather.ID);
        r.atBattleStart();
        r.onVictory();
        assertEquals(P2PPlayer.HealthStatus.ALIVE, self.healthStatus);
        assertEquals(7, player.currentHealth);
    }

    @Test
    public void stableEmbersStartsEachCombatInCombustion() {
        obtain(StableEmbers.ID).atBattleStart();
        run();
        assertEquals(CombustionStance.STANCE_ID, player.stance.ID);
    }

    @Test
    public void unknownDarknessHandsEachAllyAFreeDeckCardWhileDead() {
        // The master deck's only card is LetsKnitTogether, so the one card each ally is offered
        // must be that card, given at cost 0.
        player.masterDeck.addToTop(new LetsKnitTogether());
        P2PManager.GetSelf().healthStatus = P2PPlayer.HealthStatus.DEAD;
        // There is no run() here, so the asserts expect the cards to be in bob's and cat's hands
        // as soon as atTurnStart returns.
        obtain(UnknownDarkness.ID).atTurnStart();
        for (P2PPlayer p : new P2PPlayer[]{bob, cat}) {
            assertEquals(1, p.hand.size());
            // An ally's hand holds network card objects; ToStandard turns one back into an
            // AbstractCard so its ID and cost can be read.
            AbstractCard c = p.hand.get(0).ToStandard();
            assertEquals(LetsKnitTogether.ID, c.cardID);
            assertEquals(0, c.cost);
        }
    }

    /**
     * The timeout makes the test fail instead of hang if the relic keeps searching a deck that
     * holds only an item card. The expected result is that bob's hand stays empty.
     */
    @Test(timeout = 5000)
    public void unknownDarknessOffersNothingFromADeckOfOnlyItems() {
        player.masterDeck.addToTop(new TheOneRing());
        P2PManager.GetSelf().healthStatus = P2PPlayer.HealthStatus.DEAD;
        obtain(UnknownDarkness.ID).atTurnStart();
        assertEquals(0, bob.hand.size());
    }

    @Test
    public void voodooDollCheatsTheFirstDeathOnly() {
        // The relic is only obtained here; it reacts to the player's own damage call, with no hook
        // fired by hand.
        obtain(VoodooDoll.ID);
        // 100 HP_LOSS is more than the player's health, so this hit would kill. The doll leaves
        // the player at 1 HP, and run() then applies the 1 Strength it queued.
        player.damage(new DamageInfo(monster, 100, DamageInfo.DamageType.HP_LOSS));
        run();
        assertFalse(player.isDead);
        assertEquals(1, player.currentHealth);
        assertEquals(1, player.getPower("Strength").amount);
        // A second, identical hit kills the player outright, which shows the doll works only once.
        player.damage(new DamageInfo(monster, 100, DamageInfo.DamageType.HP_LOSS));
        assertTrue(player.isDead);
    }

    @Test
    public void newSweaterGivesBlockAtCombatStart() {
        obtain(NewSweater.ID).atBattleStart();
        run();
        assertEquals(8, player.currentBlock);
    }
}
