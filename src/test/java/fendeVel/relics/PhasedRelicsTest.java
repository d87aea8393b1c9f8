/*
 * Tests the relics that swap themselves for a game relic when equipped. The `replaces` helper
 * gives the player a plain relic under the old ID, equips the new relic and runs the persistent
 * queue. It then asserts that the old relic is gone and the new one is held, and returns the new
 * relic so each test can call its hooks. Combat effects that those hooks queue only happen once
 * `run()` drains the action queue.
 */
package fendeVel.relics;

import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.cards.tempCards.Miracle;
import com.megacrit.cardcrawl.orbs.Dark;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import fendeVel.relics.blue.PhasedCrackedCore;
import fendeVel.relics.green.PhasedRingOfTheSnake;
import fendeVel.relics.purple.KeyOfHecate;
import fendeVel.relics.purple.PhasedPureWater;
import fendeVel.relics.red.PhasedBurningBlood;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The relics that take the place of a game relic when equipped. */
public class PhasedRelicsTest extends RelicCase {
    /** Holding oldId, equips newId and runs only the persistent queue: oldId is gone. */
    private AbstractRelic replaces(String oldId, String newId) {
        // `Held` carries the game relic's ID, so `hasRelic(oldId)` sees it until the swap removes
        // it.
        new Held(oldId).instantObtain();
        AbstractRelic r = obtain(newId);
        // The swap happens on the persistent queue, so without this call the old relic would still
        // be held.
        runPersistent();
        assertFalse(player.hasRelic(oldId));
        assertTrue(player.hasRelic(newId));
        return r;
    }

    @Test
    public void phasedCrackedCoreReplacesCrackedCoreAndChannelsDarkAtBattleStart() {
        // `atBattleStart` only queues the channel, and `run()` carries it out.
        replaces("Cracked Core", PhasedCrackedCore.ID).atBattleStart();
        run();
        assertEquals(1, player.orbs.size());
        assertTrue(player.orbs.get(0) instanceof Dark);
    }

    @Test
    public void phasedRingOfTheSnakeDrawsOneMoreOnOddTurns() {
        AbstractRelic r = replaces("Ring of the Snake", PhasedRingOfTheSnake.ID);
        // Four Miracles are enough for every draw the relic can make here.
        for (int i = 0; i < 4; i++) player.drawPile.addToTop(new Miracle());
        r.atBattleStartPreDraw();
        // No normal turn draw runs, so only the relic draws: one card on turn 1, none on turn 2
        // and one on turn 3, which leaves 2 in hand.
        for (int turn = 1; turn <= 3; turn++) r.atTurnStartPostDraw();
        assertEquals(2, player.hand.size());
    }

    @Test
    public void keyOfHecateAndPhasedPureWaterReplacePureWaterAndGiveAMiracleOnTurnTwo() {
        for (String id : new String[]{KeyOfHecate.ID, PhasedPureWater.ID}) {
            // Both relics are tested in the same run, so the first relic and its Miracle are
            // removed before the second relic starts.
            player.relics.clear();
            player.hand.clear();
            AbstractRelic r = replaces("PureWater", id);
            // The relic reads the turn number from the static `GameActionManager.turn`. Turn 1
            // gives nothing and turn 2 gives the Miracle.
            GameActionManager.turn = 1;
            r.atTurnStartPostDraw();
            run();
            assertEquals(0, player.hand.size());
            GameActionManager.turn = 2;
            r.atTurnStartPostDraw();
            run();
            assertEquals(Miracle.ID, player.hand.getTopCard().cardID);
        }
    }

    @Test
    public void phasedBurningBloodReplacesBurningBloodAndHealsThreeOnVictory() {
        replaces("Burning Blood", PhasedBurningBlood.ID);
        player.currentHealth = 50;
        player.onVictory();
        run();
        // 50 + 3 = 53, which stays under the player's 80 maximum HP.
        assertEquals(53, player.currentHealth);
    }
}
