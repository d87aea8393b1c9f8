/*
 * Exercises four blue cards on top of the shared card-test base. Each test builds a real library
 * card, plays it, and lets `run()` resolve what the play queued. It then checks the local player,
 * the two other players `bob` and `cat`, or the single monster. Effects on the others are read
 * back from their `NetworkCard` piles through `id()`. Where an effect needs outside driving, such
 * as an ally-play callback or the mod's persistent action manager, the test makes those calls
 * itself, in the order the game would.
 */
package fendeVel.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.Dark;
import com.megacrit.cardcrawl.orbs.Lightning;

import dLib.util.PersistentActionManager;

import org.junit.Test;

import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;
import fendeVel.cards.blue.Clawed;
import fendeVel.cards.blue.CoreDuplicate;
import fendeVel.cards.blue.DrainSystems;
import fendeVel.cards.blue.TimeBomb;
import fendeVel.cards.colorless.Detonate;
import fendeVel.powers.ClawedPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BlueCardsTest extends CardTestBase {
    /** A Power card that counts how many of it were made. */
    public static class Counted extends AbstractCard {
        /**
         * Counts constructor calls, so a test can tell how many instances an effect built. It is
         * static and keeps counting across setup, so a test must zero it after any setup step that
         * constructs one.
         */
        static int made;

        public Counted() {
            // The base cost of 2 is what lets the `CoreDuplicate` test see the copy drop to 0.
            super("Counted", "Counted", null, 2, "", CardType.POWER, CardColor.BLUE, CardRarity.COMMON, CardTarget.SELF);
            made++;
        }

        public void use(AbstractPlayer p, AbstractMonster m) {
        }

        public void upgrade() {
        }
    }

    @Test
    public void clawedGivesYouClawedPowerAndUpgradedThreeClawsToOthers() {
        play(card(Clawed.ID, true), null);
        assertTrue(player.hasPower(ClawedPower.POWER_ID));
        int claws = 0;
        // The three Claws may be split between `bob` and `cat` in any way, so both draw piles are
        // summed instead of checked one by one.
        for (NetworkCard c : bob.drawPile) claws += Claw.ID.equals(id(c)) ? 1 : 0;
        for (NetworkCard c : cat.drawPile) claws += Claw.ID.equals(id(c)) ? 1 : 0;
        assertEquals(3, claws);
        // An ally plays a Claw (magic 2): your own Claws grow by 2.
        AbstractCard mine = new Claw();
        player.drawPile.addToTop(mine);
        // Simulates an ally's Claw arriving through the network callback; `run()` then resolves
        // what it queued.
        P2PCallbacks.OnAllyPlayedCard(new Claw(), monster, 0);
        run();
        // Claw's base damage is 3, so the ally's magic 2 brings it to 3 + 2 = 5.
        assertEquals(5, mine.baseDamage);
    }

    @Test
    public void coreDuplicateCopiesTheOfferedPowerOfAnothersDeckAtCostZeroWhenUpgraded() {
        bob.deck.add(net(card(DrainSystems.ID, false)));
        cat.deck.add(net(new Counted()));
        // Zeroed after `net(new Counted())` above, which already constructed one.
        Counted.made = 0;
        play(card(CoreDuplicate.ID, true), null);
        // `CoreDuplicate`'s work waits in the mod's persistent action manager, so that queue is
        // run before the normal one.
        PersistentActionManager.get(FendeVel.getModID()).run();
        run();
        assertEquals(1, player.hand.size());
        assertTrue(player.hand.getTopCard() instanceof Counted);
        assertEquals(0, player.hand.getTopCard().costForTurn);
        // One conversion for the offer (the one checked), one copy for the hand.
        assertEquals(2, Counted.made);
    }

    @Test
    public void drainSystemsDrainsEachOtherWithEnergyAndChannelsMagicLightningPerDrain() {
        // With `cat` at 0 energy only `bob` can be drained, so one drain is expected, leaving
        // `bob` at 2 and `cat` at 0.
        cat.energy = 0;
        // Raised so the channelled orbs are not limited by the player's orb slots.
        player.maxOrbs = 10;
        play(card(DrainSystems.ID, false), null);
        assertEquals(2, bob.energy);
        assertEquals(0, cat.energy);
        assertEquals(2, player.orbs.size());
        assertTrue(player.orbs.get(1) instanceof Lightning);
    }

    @Test
    public void timeBombGivesTheTargetedAllyADarkOrbAndADetonate() {
        // Targets `bob`'s entity; `cat` is checked afterwards to show the effect stays on the
        // target.
        play(card(TimeBomb.ID, false), bob.GetEntity());
        assertTrue(bob.GetEntity().orbs.get(0) instanceof Dark);
        assertEquals(Detonate.ID, id(bob.discardPile.get(0)));
        assertTrue(cat.GetEntity().orbs.isEmpty() && cat.discardPile.isEmpty());
    }
}
