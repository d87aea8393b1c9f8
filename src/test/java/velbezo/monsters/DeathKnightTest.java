/*
 * Plays a DeathKnight encounter with no allies. Setup resets the network players, puts the knight
 * alone in a MonsterRoom, gives the player 1000 HP, and runs the pre-battle action and the first
 * roll. turn() then takes one scripted move at a time and drains the queue, so the eleven turns in
 * the script test must run in order.
 */
package velbezo.monsters;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.rooms.MonsterRoom;

import org.junit.Before;
import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import testsupport.PackTest;
import velbezo.relics.NewSweater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DeathKnightTest extends PackTest {
    private DeathKnight knight;

    @Before
    public void aloneAgainstTheKnight() {
        // Reset removes the allies, so moves such as turn 6 take their alone branch.
        P2PManager.Reset();
        knight = new DeathKnight(0f, 0f);
        AbstractDungeon.currRoom = new MonsterRoom(new MonsterGroup(knight));
        // This is enough health to survive all eleven turns, and the HP asserts count down from
        // 1000.
        player.maxHealth = player.currentHealth = 1000;
        knight.usePreBattleAction();
        knight.rollMove();
        run();
    }

    private void turn() {
        knight.takeTurn();
        run();
    }

    @Test
    public void preBattleGivesItsPowerAndBarricadeThenMoveOne() {
        assertEquals(-2, knight.getPower(velbezo.powers.custompowers.monsters.DeathKnight.POWER_ID).amount);
        assertTrue(knight.hasPower("Barricade"));
        assertEquals(1, knight.nextMove);
    }

    @Test
    public void scriptedTurnsRunInOrderAndEndInTheEscape() {
        turn(); // 1: two free Knit cards
        assertEquals(2, player.hand.size());
        assertEquals(0, player.hand.getTopCard().cost);
        player.currentBlock = 10;
        turn(); // 2: takes the player's 10 block first; its own block cuts its 22 to 12
        assertEquals(0, player.currentBlock);
        assertEquals(10, knight.currentBlock);
        assertEquals(988, player.currentHealth);
        turn(); // 3: 48 - 10
        assertEquals(950, player.currentHealth);
        turn(); // 4
        assertEquals(2, player.getPower("Weakened").amount);
        turn();
        turn(); // 6, alone: Vulnerable and Entangled
        assertTrue(player.hasPower("Vulnerable") && player.hasPower("Entangled"));
        for (int t = 7; t <= 10; t++) turn();
        // After turn 10 the room's first reward is a NewSweater and the intent is ESCAPE. The
        // eleventh turn carries the escape out and leaves the knight dying.
        assertTrue(AbstractDungeon.getCurrRoom().rewards.get(0).relic instanceof NewSweater);
        assertEquals(AbstractMonster.Intent.ESCAPE, knight.intent);
        turn(); // 11
        assertTrue(knight.isDying);
    }

    @Test
    public void hitsItTakesBecomeBlockNotHpLoss() {
        // Health stays at 1000000 and the whole 30 shows up as block instead.
        knight.damage(new DamageInfo(player, 30));
        run();
        assertEquals(1000000, knight.currentHealth);
        assertEquals(30, knight.currentBlock);
    }
}
