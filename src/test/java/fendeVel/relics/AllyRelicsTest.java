/*
 * Each test obtains one relic through obtain and then drives it with something the other players
 * do: cards played or exhausted, powers added, gold changes, damage, or who shares the room. These
 * go through P2PCallbacks or the methods of bob and cat. The test then checks the effect on this
 * player, on the monster, or on the last network message sent.
 */
package fendeVel.relics;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PotionHelper;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.powers.WeakPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import fendeVel.potions.ResurrectPotion;
import fendeVel.relics.colorless.GoldRing;
import fendeVel.relics.colorless.GoldenCertificate;
import fendeVel.relics.colorless.KleinBottle;
import fendeVel.relics.colorless.MagicDust;
import fendeVel.relics.colorless.ScalesOfFate;
import fendeVel.relics.colorless.UndeadBranch;

import org.junit.Test;

import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.NetworkMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The relics that answer what the other players do. */
public class AllyRelicsTest extends RelicCase {
    @Test
    public void kleinBottleHitsAllEnemiesForTwentyEveryFortyAllyCards() {
        AbstractRelic r = obtain(KleinBottle.ID);
        // Forty ally cards set the bottle off once: the monster goes 50 − 20 = 30 and the counter
        // is back at 0.
        for (int i = 0; i < 40; i++) P2PCallbacks.OnAllyPlayedCard(new Claw(), monster, 0);
        run();
        assertEquals(30, monster.currentHealth);
        assertEquals(0, r.counter);
    }

    @Test
    public void undeadBranchGivesAFreeCopyOfTheFirstCardAnAllyExhaustsEachTurn() {
        obtain(UndeadBranch.ID);
        AbstractCard claw = new Claw();
        // The first card costs 2, so a copy costing 0 this turn shows the copy is free.
        claw.cost = claw.costForTurn = 2;
        // The player starts out ending its turn, and the test expects isEndingTurn to be false
        // after the relic's copy arrives.
        player.isEndingTurn = true;
        bob.addCard(NetworkCard.Generate(claw), CardGroup.CardGroupType.EXHAUST_PILE);
        // A second exhaust in the same turn adds nothing, so the hand stays at 1.
        bob.addCard(NetworkCard.Generate(new Claw()), CardGroup.CardGroupType.EXHAUST_PILE);
        run();
        assertEquals(1, player.hand.size());
        assertEquals(0, player.hand.getTopCard().costForTurn);
        assertFalse(player.isEndingTurn);
    }

    @Test
    public void scalesOfFateRaisesAnAllysBuffAndLowersItsDebuff() {
        obtain(ScalesOfFate.ID);
        P2PCallbacks.OnFFAddedPower(bob, new StrengthPower(player, 2));
        P2PCallbacks.OnFFAddedPower(bob, new WeakPower(player, 3, false));
        // The power helper reads the player's amounts: Strength 2→3 and Weak 3→2.
        assertEquals(3, power(player, StrengthPower.POWER_ID));
        assertEquals(2, power(player, WeakPower.POWER_ID));
    }

    @Test
    public void magicDustHasAnotherInTheRoomUseTheSamePotion() {
        obtain(MagicDust.ID);
        // With cat away, bob is the only other player in the room, so the message targets bob.
        cat.changeLocation(away());
        AbstractPotion potion = PotionHelper.getPotion(ResurrectPotion.POTION_ID);
        player.potions.add(potion);
        // The potion panel is opened on slot 0 against the monster before the relic's hook is
        // called by hand.
        AbstractDungeon.topPanel.potionUi.open(0, monster);
        player.getRelic(MagicDust.ID).onUsePotion();
        NetworkMessage m = P2PManager.sent.get(P2PManager.sent.size() - 1);
        assertEquals("usePotion", m.kind);
        assertEquals(bob.id, m.targetID);
        assertEquals(ResurrectPotion.POTION_ID, m.request);
    }

    @Test
    public void goldRingStoresTenPerAllyGoldGainAndPaysItOutOnRightClick() {
        GoldRing r = obtain(GoldRing.ID);
        int gold = player.gold;
        bob.gainGold(30);
        // Bob gains 30 and cat loses 10. Only the gain stores 10, so losing gold adds nothing.
        cat.gainGold(-10);
        assertEquals(10, r.counter);
        // A hovered hitbox plus a released right click makes update pay out the 10 and use the
        // relic up.
        r.hb.hovered = true;
        InputHelper.justReleasedClickRight = true;
        r.update();
        assertEquals(gold + 10, player.gold);
        assertTrue(r.usedUp);
    }

    @Test
    public void goldenCertificateRewardsWhatHpLossesLeftOfItsPool() {
        obtain(GoldenCertificate.ID);
        // With 15 HP lost in total, 10 by this player and 5 by bob, the victory reward comes out
        // at 60 gold.
        player.damage(new DamageInfo(monster, 10));
        bob.damage(new DamageInfo(monster, 5));
        player.onVictory();
        assertEquals(60, AbstractDungeon.getCurrRoom().rewards.get(0).goldAmt);
    }
}
