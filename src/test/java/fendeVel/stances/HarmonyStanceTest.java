/*
 * Tests the Harmony stance's sounds and visuals through real stance changes. Each change is queued
 * as a `ChangeStanceAction` and run. The test then reads the recorded sounds and the dungeon's
 * effects queue, using reflection to read each aura's private color. Indexes into the effects
 * queue depend on clearing it first and on the exact order of the stance changes.
 */
package fendeVel.stances;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.BorderFlashEffect;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import spireTogether.effects.AuraEffect;
import spireTogether.util.Reflection;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class HarmonyStanceTest extends PackTest {
    private static void change(ChangeStanceAction a) {
        AbstractDungeon.actionManager.addToBottom(a);
        run();
    }

    private static Color aura(int i) {
        // Reads the effect's private `color` field by reflection. The cast fails if the effect at
        // that index has no such field of type Color.
        return (Color) Reflection.getFieldValue("color", AbstractDungeon.effectsQueue.get(i));
    }

    @Test
    public void enteringLoopsItsSoundAndShowsAurasLeavingStopsIt() {
        // The recorders and the effects queue are static, so they are cleared to make the indexes
        // below start at 0.
        CardCrawlGame.sound.played.clear();
        AbstractDungeon.effectsQueue.clear();
        change(new ChangeStanceAction(new HarmonyStance()));
        assertTrue(CardCrawlGame.sound.played.containsAll(Arrays.asList("STANCE_ENTER_DIVINITY", "STANCE_LOOP_DIVINITY")));
        assertTrue(AbstractDungeon.effectsQueue.get(0) instanceof BorderFlashEffect);
        CardCrawlGame.sound.stopped.clear();
        // Changing to the stance already held leaves the stance object as it is.
        change(new ChangeStanceAction(HarmonyStance.STANCE_ID));
        assertTrue("already in it", player.stance instanceof HarmonyStance);
        player.stance.updateAnimation();
        // A negative particle timer makes the next `updateAnimation` spawn auras, at effects 1 and
        // 2.
        Reflection.setFieldValue("particleTimer", player.stance, -1f);
        player.stance.updateAnimation();
        assertTrue(AbstractDungeon.effectsQueue.get(2) instanceof AuraEffect);
        // The two auras differ in color and both start fully transparent.
        assertNotEquals(aura(1), aura(2));
        assertEquals(0f, aura(1).a, 0f);
        assertEquals(0f, aura(2).a, 0f);
        change(new ChangeStanceAction("Neutral"));
        // Leaving the stance for Neutral stops only the loop sound.
        assertEquals(Collections.singletonList("STANCE_LOOP_DIVINITY"), CardCrawlGame.sound.stopped);
    }
}
