/*
 * Each test obtains a relic and calls its combat hook by hand: battle start, turn start, a card
 * played or a chat message. The queue is then run where effects are queued, and the test checks
 * the powers or block on the players and the monster. The WideShield test also checks both taunt
 * powers with and without the relic.
 */
package fendeVel.relics;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.powers.DexterityPower;
import com.megacrit.cardcrawl.powers.FocusPower;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.powers.WeakPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import fendeVel.powers.GoldenFlamePower;
import fendeVel.powers.TauntPlayerPower;
import fendeVel.powers.TauntPower;
import fendeVel.relics.colorless.DefectivePowerCore;
import fendeVel.relics.colorless.GoldenFlame;
import fendeVel.relics.colorless.MutualRespect;
import fendeVel.relics.colorless.ScoutsBadge;
import fendeVel.relics.colorless.Skillbook;
import fendeVel.relics.red.RedSpeaker;
import fendeVel.relics.red.WideShield;

import org.junit.Test;

import spireTogether.network.P2P.P2PMessageSender;
import spireTogether.network.P2P.P2PPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The relics that act in combat: battle start, turn start, cards played, chat. */
public class BattleRelicsTest extends RelicCase {
    @Test
    public void defectivePowerCoreGivesEachOtherStrengthAndDexterity() {
        obtain(DefectivePowerCore.ID).atBattleStart();
        for (P2PPlayer p : new P2PPlayer[]{bob, cat}) {
            assertEquals(1, power(p.GetEntity(), StrengthPower.POWER_ID));
            assertEquals(1, power(p.GetEntity(), DexterityPower.POWER_ID));
        }
        // The holder itself gets no Strength; only the other players do.
        assertEquals(0, power(player, StrengthPower.POWER_ID));
    }

    @Test
    public void goldenFlameSetsABurningFlameOnTheMonsters() {
        obtain(GoldenFlame.ID).atTurnStart();
        run();
        // The flame's end-of-turn is triggered by hand, taking the monster 50→47.
        monster.getPower(GoldenFlamePower.POWER_ID).atEndOfTurn(false);
        run();
        assertEquals(47, monster.currentHealth);
    }

    @Test
    public void mutualRespectGivesOneOfEachStatPerOtherHoldingIt() {
        // Bob holding a copy makes one other holder, so the player gets one of each stat.
        bob.relics.add(RelicLibrary.getRelic(MutualRespect.ID).makeCopy());
        obtain(MutualRespect.ID).atBattleStart();
        run();
        assertEquals(1, power(player, StrengthPower.POWER_ID));
        assertEquals(1, power(player, DexterityPower.POWER_ID));
        assertEquals(1, power(player, FocusPower.POWER_ID));
    }

    @Test
    public void scoutsBadgeWeakensTheMonstersOnlyWhenNobodyElseIsInTheFight() {
        AbstractRelic r = obtain(ScoutsBadge.ID);
        r.atBattleStart();
        run();
        // While bob and cat share the fight, no Weak is applied. Moving both away leaves the
        // holder alone, and the second call applies 2 Weak.
        assertEquals(0, power(monster, WeakPower.POWER_ID));
        bob.changeLocation(away());
        cat.changeLocation(away());
        r.atBattleStart();
        run();
        assertEquals(2, power(monster, WeakPower.POWER_ID));
    }

    @Test
    public void skillbookGivesTwoBlockForACardOfAnotherColor() {
        obtain(Skillbook.ID);
        // Claw's color differs from the player's, so playing it gives 2 block.
        play(new Claw(), monster);
        assertEquals(2, player.currentBlock);
    }

    @Test
    public void redSpeakerTauntsEveryMonsterOnceForATriggerPhrase() {
        obtain(RedSpeaker.ID);
        P2PMessageSender.Send_ChatMessage("hello");
        run();
        assertFalse(monster.hasPower(TauntPower.POWER_ID));
        // A plain message does nothing. Two trigger messages still leave 1 stack, so the taunt is
        // applied once.
        P2PMessageSender.Send_ChatMessage("LOOK AT ME!!");
        P2PMessageSender.Send_ChatMessage("oi bruv");
        run();
        assertEquals(1, power(monster, TauntPower.POWER_ID));
    }

    @Test
    public void wideShieldHalvesTheTauntBonusForItsHolder() {
        monster.damage.add(new DamageInfo(monster, 10));
        // The taunt is added straight to the list with 3 stacks: 10 becomes 16, as with no relic.
        monster.powers.add(new TauntPower(monster, player, 3));
        monster.applyPowers();
        TauntPower.MDmgPatch.Postfix(monster);
        assertEquals(16, monster.damage.get(0).output);
        obtain(WideShield.ID);
        monster.applyPowers();
        TauntPower.MDmgPatch.Postfix(monster);
        // Holding WideShield halves the 6-point bonus: 10 + 3 = 13.
        assertEquals(13, monster.damage.get(0).output);
        bob.relics.add(RelicLibrary.getRelic(WideShield.ID).makeCopy());
        // Bob taunts the player and holds WideShield, so the doubling becomes 1.5×: 10→15.
        TauntPlayerPower onMe = new TauntPlayerPower(player, bob.GetEntity(), 1);
        assertEquals(15f, onMe.atDamageGive(10f, DamageInfo.DamageType.NORMAL), 0f);
    }
}
