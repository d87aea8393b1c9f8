/*
 * Tests the colorless cards. Each test plays a real library card through the shared base and
 * checks the monster, the energy panel, orbs, or the piles of the local player and of `bob` and
 * `cat`. `BlankCard` is tested across decks: it reads the other players' decks, picks the rarest
 * card and plays an upgraded copy. The test then checks that copy's effects on an ally as well as
 * the exhaust.
 */
package fendeVel.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.orbs.Dark;
import com.megacrit.cardcrawl.orbs.Lightning;
import com.megacrit.cardcrawl.stances.DivinityStance;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import org.junit.Test;

import fendeVel.cards.colorless.BlankCard;
import fendeVel.cards.colorless.Detonate;
import fendeVel.cards.colorless.FullCharge;
import fendeVel.cards.colorless.GroupCharge;
import fendeVel.cards.colorless.WeakPoint;
import fendeVel.cards.curse.BrokenFaith;
import fendeVel.cards.purple.BlindFaith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ColorlessCardsTest extends CardTestBase {
    @Test
    public void blankCardPlaysAnUpgradedCopyOfTheRarestCardInOthersDecksThenExhaustsIt() {
        // `bob` holds a common Claw and `cat` holds the rare `BlindFaith`, so `BlankCard` should
        // choose `BlindFaith` from `cat`'s deck.
        bob.deck.add(net(new Claw()));
        cat.deck.add(net(card(BlindFaith.ID, false)));
        play(card(BlankCard.ID, true), null);
        // These are the upgraded `BlindFaith`'s effects: `bob` enters Divinity and gets
        // `BrokenFaith` in his hand. The un-upgraded card (see the purple tests) puts it in the
        // draw pile instead.
        assertTrue(bob.GetEntity().stance instanceof DivinityStance);
        assertEquals(BrokenFaith.ID, id(bob.hand.get(0)));
        // The monster stays at its starting 50, so the copied card dealt no damage.
        assertEquals(50, monster.currentHealth);
        assertEquals(BlindFaith.ID, player.exhaustPile.group.get(0).cardID);
    }

    @Test
    public void groupChargeShufflesAFullChargeIntoEveryDrawPileAndIsInnateUpgraded() {
        AbstractCard c = card(GroupCharge.ID, true);
        assertTrue(c.isInnate);
        play(c, null);
        // The caster's own `FullCharge` lands on top of its draw pile, while the others' copies
        // are read from index 0 of their network piles.
        assertEquals(FullCharge.ID, player.drawPile.getTopCard().cardID);
        assertEquals(FullCharge.ID, id(bob.drawPile.get(0)));
        assertEquals(FullCharge.ID, id(cat.drawPile.get(0)));
    }

    @Test
    public void fullChargeGivesMagicEnergy() {
        play(card(FullCharge.ID, true), null);
        assertEquals(6, EnergyPanel.totalCount);
    }

    @Test
    public void detonateEvokesEveryDarkOrbAndKeepsTheOthers() {
        player.channelOrb(new Dark());
        player.channelOrb(new Lightning());
        player.channelOrb(new Dark());
        play(card(Detonate.ID, false), null);
        // Both Dark orbs are evoked for 6 each, so 50 - 12 = 38. The Lightning channelled between
        // them stays in the orb list.
        assertEquals(50 - 2 * 6, monster.currentHealth);
        assertEquals(1, player.orbs.size());
        assertTrue(player.orbs.get(0) instanceof Lightning);
    }

    @Test
    public void weakPointAppliesMagicVulnerable() {
        play(card(WeakPoint.ID, true), monster);
        // The upgraded `WeakPoint` applies 3 Vulnerable.
        assertEquals(3, monster.getPower("Vulnerable").amount);
    }
}
