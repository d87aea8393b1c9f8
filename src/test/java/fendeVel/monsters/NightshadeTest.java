/*
 * Tests the Nightshade monster in a room where it is the only monster. Before each test it takes
 * the first monster of the BaseMod encounter registered under Nightshade.ID and builds a new room
 * around it. The first test follows one full cycle: the Shade power before battle, then move 0,
 * which takes the form of bob or cat and applies Darkness, then an attack chosen by that form's
 * class, after which the form is cleared and move 0 is due again. The second test forces every
 * move number on a fixed Watcher form and checks each move's damage and its side effects.
 */
package fendeVel.monsters;

import basemod.BaseMod;

import com.megacrit.cardcrawl.cards.status.Wound;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.rooms.MonsterRoom;

import org.junit.Before;
import org.junit.Test;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import fendeVel.powers.DarknessPower;
import fendeVel.powers.ShadePower;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class NightshadeTest extends PackTest {
    private Nightshade ns;

    @Before
    public void meetIt() {
        // The cast assumes the encounter's group lists the Nightshade first. A fresh instance for
        // each test keeps fields such as transformed from carrying over between tests.
        ns = (Nightshade) BaseMod.getMonster(Nightshade.ID).monsters.get(0);
        AbstractDungeon.currRoom = new MonsterRoom(new MonsterGroup(ns));
    }

    @Test
    public void takesAPlayersFormThenAttacksByItsClass() {
        ns.usePreBattleAction();
        run();
        assertTrue(ns.hasPower(ShadePower.POWER_ID));
        ns.rollMove();
        // Move 0 is the form-taking move, and it is always the first one rolled.
        assertEquals(0, ns.nextMove);
        ns.takeTurn();
        run();
        CharacterEntity form = ns.transformed;
        assertTrue(form == bob.GetEntity() || form == cat.GetEntity());
        assertEquals(1, player.getPower(DarknessPower.POWER_ID).amount);
        assertTrue("intents hidden", DarknessPower.HideIntentPatch.Prefix().isPresent());
        // The tens digit of nextMove picks the attack family from the borrowed class. A Silent
        // form gives the 20s and any other form of bob or cat gives the 30s; for example, move 22
        // / 10 = 2.
        assertEquals(form.playerClass == AbstractPlayer.PlayerClass.THE_SILENT ? 2 : 3, ns.nextMove / 10);
        ns.takeTurn();
        run();
        assertTrue(player.currentHealth < 80);
        // An attack consumes the form and resets the move to 0, so the next turn takes a form
        // again.
        assertNull(ns.transformed);
        assertEquals(0, ns.nextMove);
        // Darkness is removed by the player's own end-of-turn triggers, not by the monster's turn.
        player.applyEndOfTurnTriggers();
        run();
        assertFalse(player.hasPower(DarknessPower.POWER_ID));
    }

    @Test
    public void eachFormsMoveHitsForItsIntentAndDoesItsEffect() {
        // A third player, the Watcher, is added only to borrow its entity. With that form set,
        // getMove(0) picks move 1 at an intent of 8.
        CharacterEntity form = P2PManager.AddPlayer("Dee", AbstractPlayer.PlayerClass.WATCHER, 50).GetEntity();
        ns.transformed = form;
        ns.getMove(0);
        assertEquals(1, ns.nextMove);
        assertEquals(8, ns.getIntentDmg());
        // Every move is forced with a base damage of 2. Only move 20 is multi-hit, with 3 hits, so
        // hits * dmg also checks the hit count.
        int[] moves = {1, 10, 11, 12, 13, 20, 21, 22, 23, 30, 31, 32, 33};
        for (int move : moves) {
            // The form is set again on each pass because every attack clears it.
            ns.transformed = form;
            int hits = move == 20 ? 3 : 1;
            ns.setMove((byte) move, AbstractMonster.Intent.ATTACK, 2, hits, hits > 1);
            int hp = player.currentHealth, dmg = ns.getIntentDmg();
            ns.takeTurn();
            // The first queued action must have the Nightshade itself as its source, not the
            // borrowed form.
            assertSame("move " + move, ns, AbstractDungeon.actionManager.actions.get(0).source);
            run();
            assertEquals("move " + move, hits * dmg, hp - player.currentHealth);
            assertNull(ns.transformed);
        }
        // Powers on itself went to the borrowed form, block stayed on it; debuffs went to the player.
        assertEquals(2, form.getPower("Strength").amount);
        assertTrue(form.hasPower("Barricade"));
        assertEquals(30, ns.currentBlock);
        assertEquals(2, form.getPower("Accuracy").amount);
        assertEquals(5, form.getPower("Buffer").amount);
        assertEquals(2, form.getPower("Focus").amount);
        assertEquals(2, player.getPower("Vulnerable").amount);
        assertEquals(6, player.getPower("Poison").amount);
        assertEquals(2, player.getPower("Draw Reduction").amount);
        assertEquals(2, player.getPower("Weakened").amount);
        assertEquals(4, player.getPower("Lockon").amount);
        assertEquals(2, player.discardPile.size());
        assertEquals(Wound.ID, player.discardPile.group.get(0).cardID);
        assertEquals(160, ns.currentHealth);
    }
}
