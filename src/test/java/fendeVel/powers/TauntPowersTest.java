/*
 * Taunts are applied through ApplyTauntAction, and the patch postfixes are called by hand where
 * the game would run them. A taunted monster's intent and damage go up against its taunter and
 * down against any other player, and the taunt ends when the taunter dies. A taunted player deals
 * double damage and has its hovered monster and its cursor forced onto the taunter. The third test
 * swaps in its own Gdx.input and screen settings and puts them back in finally.
 */
package fendeVel.powers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.rooms.MonsterRoom;

import org.junit.Test;

import spireTogether.network.P2P.P2PPlayer.HealthStatus;
import spireTogether.util.Reflection;

import fendeVel.actions.ApplyTauntAction;
import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** TauntPower (on a monster) and TauntPlayerPower (on a player), with their patches. */
public class TauntPowersTest extends PackTest {
    private static void taunt(AbstractCreature target, AbstractCreature source, int n) {
        AbstractDungeon.actionManager.addToBottom(new ApplyTauntAction(target, source, n));
        run();
    }

    /** The monster's intent of 10 as this client sees it. */
    private int intent() {
        // The move is set again on each call, so the intent always starts from a base of 10 before
        // the postfix adjusts it for this client.
        monster.setMove((byte) 1, AbstractMonster.Intent.ATTACK, 10);
        TauntPower.IntentPatch.Postfix(monster);
        return monster.getIntentDmg();
    }

    @Test
    public void aTauntedMonsterHitsItsTaunterHarderAndOthersLess() {
        taunt(monster, player, 3);
        // With this player as the taunter at 3 stacks, the intent of 10 shows as 16.
        assertEquals(16, intent());
        monster.damage.add(new DamageInfo(monster, 10));
        monster.applyPowers();
        // The damage entry goes through applyPowers and then the postfix, and comes out at the
        // same 16 as the intent.
        TauntPower.MDmgPatch.Postfix(monster);
        assertEquals(16, monster.damage.get(0).output);
        // Clearing the powers drops the first taunt so that the taunt from bob stands alone.
        monster.powers.clear();
        taunt(monster, bob.GetEntity(), 2);
        // The taunter is another player, so from this client the 10 drops to 6.
        assertEquals(6, intent());
        bob.SetHealthStatus(HealthStatus.DEAD);
        // The postfix receives the old and new status. The taunter going from ALIVE to DEAD queues
        // the removal of the taunt, which run() then applies.
        TauntPower.OnPlayerDiedPatcher.Postfix(bob, HealthStatus.ALIVE, HealthStatus.DEAD);
        run();
        assertFalse(monster.hasPower(TauntPower.POWER_ID));
    }

    @Test
    public void aTauntedPlayerHitsDoubleAndIsTurnedToItsTaunter() {
        // A second monster in the room gives an aim other than the taunter.
        AbstractMonster other = new Dummy(30);
        AbstractDungeon.currRoom = new MonsterRoom(new MonsterGroup(monster, other));
        taunt(player, monster, 1);
        DamageInfo hit = new DamageInfo(player, 10);
        hit.applyPowers(player, other);
        // The hit is aimed at the other monster and is still doubled, 10→20.
        assertEquals(20, hit.output);
        // hoveredMonster is set through Reflection. After the postfix it points at the taunter
        // instead.
        Reflection.setFieldValue("hoveredMonster", player, other);
        TauntPlayerPower.TauntEffectPatcher.Postfix();
        assertSame(monster, Reflection.getFieldValue("hoveredMonster", player));
        // An ally this player taunts: the copy keeps the ally as owner.
        taunt(bob.GetEntity(), player, 2);
        AbstractPower copy = ((TauntPlayerPower) bob.GetEntity().getPower(TauntPlayerPower.POWER_ID)).makeCopy();
        assertSame(bob.GetEntity(), copy.owner);
        assertEquals(2, copy.amount);
    }

    @Test
    public void aTauntedPlayersCursorLandsOnItsTaunterAndTheTauntEndsWithTheTaunter() {
        int[] cursor = new int[2];
        Input input = Gdx.input;
        Gdx.input = new MockInput() {
            @Override
            public void setCursorPosition(int x, int y) {
                cursor[0] = x;
                cursor[1] = y;
            }
        };
        // A height of 1440 and a scale of 2 make the flipped y-axis visible. The cursor x is the
        // hitbox centre, 100, and y is measured from the top: 1440 − 100 = 1340.
        Settings.HEIGHT = 1440f;
        Settings.scale = 2f;
        try {
            taunt(player, bob.GetEntity(), 1);
            Reflection.setFieldValue("hoveredMonster", player, monster);
            TauntPlayerPower.TauntEffectPatcher.Postfix();
            // Bob's hitbox is 200 wide and high, at 0, 0 on the screen.
            assertEquals(100, cursor[0]);
            assertEquals(1340, cursor[1]);
        } finally {
            // These values are restored even when an assertion fails, so other tests see the
            // earlier input and these settings.
            Gdx.input = input;
            Settings.HEIGHT = 1080f;
            Settings.scale = 1f;
        }
        bob.SetHealthStatus(HealthStatus.DEAD);
        TauntPlayerPower.OnPlayerDiedPatcher.Postfix(bob, HealthStatus.ALIVE, HealthStatus.DEAD);
        run();
        assertFalse(player.hasPower(TauntPlayerPower.POWER_ID));
    }
}
