package fendeVel.powers;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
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
        monster.setMove((byte) 1, AbstractMonster.Intent.ATTACK, 10);
        TauntPower.IntentPatch.Postfix(monster);
        return monster.getIntentDmg();
    }

    @Test
    public void aTauntedMonsterHitsItsTaunterHarderAndOthersLess() {
        taunt(monster, player, 3);
        assertEquals(16, intent());
        monster.damage.add(new DamageInfo(monster, 10));
        monster.applyPowers();
        TauntPower.MDmgPatch.Postfix(monster);
        assertEquals(16, monster.damage.get(0).output);
        monster.powers.clear();
        taunt(monster, bob.GetEntity(), 2);
        assertEquals(6, intent());
        bob.SetHealthStatus(HealthStatus.DEAD);
        TauntPower.OnPlayerDiedPatcher.Postfix(bob, HealthStatus.ALIVE, HealthStatus.DEAD);
        run();
        assertFalse(monster.hasPower(TauntPower.POWER_ID));
    }

    @Test
    public void aTauntedPlayerHitsDoubleAndIsTurnedToItsTaunter() {
        AbstractMonster other = new Dummy(30);
        AbstractDungeon.currRoom = new MonsterRoom(new MonsterGroup(monster, other));
        taunt(player, monster, 1);
        DamageInfo hit = new DamageInfo(player, 10);
        hit.applyPowers(player, other);
        assertEquals(20, hit.output);
        Reflection.setFieldValue("hoveredMonster", player, other);
        TauntPlayerPower.TauntEffectPatcher.Postfix();
        assertSame(monster, Reflection.getFieldValue("hoveredMonster", player));
        // An ally this player taunts: the copy keeps the ally as owner.
        taunt(bob.GetEntity(), player, 2);
        AbstractPower copy = ((TauntPlayerPower) bob.GetEntity().getPower(TauntPlayerPower.POWER_ID)).makeCopy();
        assertSame(bob.GetEntity(), copy.owner);
        assertEquals(2, copy.amount);
    }
}
