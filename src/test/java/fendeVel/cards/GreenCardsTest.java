/*
 * Tests the green cards, several of which act on every player at once. The checks cover the local
 * player's block and powers and the monster's HP. They also cover the other players' HP, block,
 * hands and discard piles, read through their network objects. `Bombard` answers through network
 * feedback messages, so its test replays each sent feedback message through the card's patch
 * before resolving actions. The `Neurotoxin` test also removes the others to check the
 * caster-alone case.
 */
package fendeVel.cards;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.powers.PoisonPower;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;

import java.util.ArrayList;

import fendeVel.cards.green.Antidote;
import fendeVel.cards.green.Bombard;
import fendeVel.cards.green.Neurotoxin;
import fendeVel.cards.green.SplashPotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GreenCardsTest extends CardTestBase {
    @Test
    public void antidoteTakesEachOthersPoisonAndHealsThatMuch() {
        // `bob` loses 10 HP and then gets 4 Poison. `Antidote` removes the Poison and heals the
        // same 4, so his HP goes 70 - 10 + 4 = 64.
        bob.damage(new DamageInfo(null, 10, DamageInfo.DamageType.HP_LOSS));
        bob.addPower(new PoisonPower(bob.GetEntity(), player, 4));
        play(card(Antidote.ID, false), null);
        assertFalse(bob.hasPower("Poison"));
        assertEquals(64, bob.HP);
    }

    @Test
    public void bombardedOthersDiscardTheirHandsAndEachCardHitsAllEnemiesOnce() {
        bob.hand.add(net(new Claw()));
        bob.hand.add(net(new Claw()));
        cat.hand.add(net(new Claw()));
        player.addPower(new StrengthPower(player, 2));
        play(card(Bombard.ID, true), null);
        assertTrue(bob.hand.isEmpty());
        assertEquals(2, bob.discardPile.size());
        // Each answer as the loader runs the feedback patch after it is sent.
        for (NetworkMessage m : new ArrayList<>(P2PManager.sent))
            if ("feedback".equals(m.kind)) Bombard.FeedbackPatch.Postfix(m.request, m.object, m.targetID);
        run();
        // 3 cards x (magic 2 + 2 Strength), Strength counted once.
        assertEquals(50 - 3 * 4, monster.currentHealth);
    }

    @Test
    public void neurotoxinSplitsTheEnemysPoisonAsBlockBetweenYouAndEachOther() {
        // 9 Poison split among the player, `bob` and `cat` is 3 Block each.
        monster.addPower(new PoisonPower(monster, player, 9));
        play(card(Neurotoxin.ID, false), monster);
        assertEquals(3, player.currentBlock);
        assertEquals(3, bob.block);
        assertEquals(3, cat.block);
        // Alone, the caster takes it all.
        P2PManager.Reset();
        // Clears the first play's Block so the second play's 9 is read on its own.
        player.loseBlock();
        // Refills energy so the second `Neurotoxin` can be paid for.
        EnergyPanel.totalCount = 3;
        play(card(Neurotoxin.ID, false), monster);
        assertEquals(9, player.currentBlock);
    }

    @Test
    public void splashPotionPoisonsEveryMonsterByMagicAndEveryPlayerByThree() {
        play(card(SplashPotion.ID, true), null);
        // The upgraded magic number goes to the monster, while every player, the caster included,
        // gets a fixed 3.
        assertEquals(35, monster.getPower("Poison").amount);
        assertEquals(3, player.getPower("Poison").amount);
        assertEquals(3, bob.GetEntity().getPower("Poison").amount);
        assertEquals(3, cat.GetEntity().getPower("Poison").amount);
    }
}
