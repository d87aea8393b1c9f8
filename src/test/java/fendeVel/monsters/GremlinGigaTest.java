/*
 * Tests the `GremlinGiga` monster's pre-battle action and its two-move cycle. The monster is taken
 * from the registered group and placed in a monster room. Barricade is applied before battle. The
 * first roll picks the opening move, and the moves then alternate: a Taunt on the player, then
 * Block. That Block is 60 with the three players set up here.
 */
package fendeVel.monsters;

import basemod.BaseMod;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.powers.BarricadePower;
import com.megacrit.cardcrawl.rooms.MonsterRoom;

import org.junit.Test;

import fendeVel.powers.TauntPlayerPower;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GremlinGigaTest extends PackTest {
    @Test
    public void barricadeThenTauntAndBlockPerPlayerInTurn() {
        GremlinGiga g = (GremlinGiga) BaseMod.getMonster(GremlinGiga.ID).monsters.get(0);
        AbstractDungeon.currRoom = new MonsterRoom(new MonsterGroup(g));
        g.usePreBattleAction();
        run();
        assertTrue(g.hasPower(BarricadePower.POWER_ID));
        // A roll of 0 opens with move 1; the roll of 42 below gives move 0.
        g.getMove(0);
        assertEquals("a first roll of 0 opens with the block", 1, g.nextMove);
        g.getMove(42);
        assertEquals(0, g.nextMove);
        g.takeTurn();
        run();
        TauntPlayerPower taunt = (TauntPlayerPower) player.getPower(TauntPlayerPower.POWER_ID);
        assertEquals(1, taunt.amount);
        // The Taunt names `"m0"` as its target, with an amount of 1.
        assertEquals("m0", taunt.target);
        assertEquals(1, g.nextMove);
        g.takeTurn();
        run();
        // Move 1 grants 60 Block, then the cycle returns to move 0.
        assertEquals(60, g.currentBlock);
        assertEquals(0, g.nextMove);
    }
}
