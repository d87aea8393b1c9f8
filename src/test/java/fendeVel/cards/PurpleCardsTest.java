/*
 * Tests the purple cards and the powers they hand out: Doomed, Spirit Bind and Insanity. Several
 * tests call network callbacks and the mod's patch methods by hand, in the order the loader runs
 * them after the patched code. That lets one client act as both the sender and the receiver of an
 * effect. `MassHysteria` is checked twice: once as the caster, then as the client receiving the
 * special action, which must discard its non-Attacks.
 */
package fendeVel.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.powers.watcher.MantraPower;
import com.megacrit.cardcrawl.stances.DivinityStance;
import com.megacrit.cardcrawl.stances.WrathStance;

import org.junit.Test;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;

import fendeVel.cards.colorless.WeakPoint;
import fendeVel.cards.curse.BrokenFaith;
import fendeVel.cards.purple.BlindFaith;
import fendeVel.cards.purple.BrokenStature;
import fendeVel.cards.purple.Cleanse;
import fendeVel.cards.purple.DivineResurrection;
import fendeVel.cards.purple.MassHysteria;
import fendeVel.powers.DoomedPower;
import fendeVel.powers.InsanityPower;
import fendeVel.powers.SpiritBindPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PurpleCardsTest extends CardTestBase {
    @Test
    public void blindFaithPutsEachOtherInDivinityWithABrokenFaithInItsDrawPile() {
        play(card(BlindFaith.ID, false), null);
        // Both other players are checked the same way: Divinity, plus `BrokenFaith` at index 0 of
        // the draw pile.
        for (P2PPlayer o : new P2PPlayer[]{bob, cat}) {
            assertTrue(o.GetEntity().stance instanceof DivinityStance);
            assertEquals(BrokenFaith.ID, id(o.drawPile.get(0)));
        }
    }

    @Test
    public void brokenStatureUpgradedGivesEachOtherAnUpgradedWeakPoint() {
        play(card(BrokenStature.ID, true), null);
        // Converted back to a standard card so its magic number can be read; the upgraded
        // `WeakPoint` carries 3.
        AbstractCard c = cat.drawPile.get(0).ToStandard();
        assertEquals(WeakPoint.ID, c.cardID);
        assertEquals(3, c.magicNumber);
        assertEquals(WeakPoint.ID, id(bob.drawPile.get(0)));
    }

    @Test
    public void cleanseTurnsOthersInsanityIntoMantraAndAtTenGivesThemArtifact() {
        // `bob`'s 10 Insanity and `cat`'s 3 add up to the 13 Mantra the caster gains.
        bob.addPower(new InsanityPower(bob.GetEntity(), player, 10));
        cat.addPower(new InsanityPower(cat.GetEntity(), player, 3));
        play(card(Cleanse.ID, false), null);
        assertFalse(bob.hasPower(InsanityPower.POWER_ID) || cat.hasPower(InsanityPower.POWER_ID));
        // 13 Mantra with none held: Divinity entered, 3 left.
        assertEquals(3, player.getPower(MantraPower.POWER_ID).amount);
        // Both others end with exactly 1 Artifact, `cat` included, although he held only 3
        // Insanity.
        assertEquals(1, bob.GetEntity().getPower("Artifact").amount);
        assertEquals(1, cat.GetEntity().getPower("Artifact").amount);
    }

    @Test
    public void divineResurrectionRaisesEachDeadOtherAsADoomedBoundGhost() {
        // 60 HP loss is enough to move `cat` to DEAD, which is asserted before the card raises
        // him.
        cat.damage(new DamageInfo(null, 60, DamageInfo.DamageType.HP_LOSS));
        assertEquals(P2PPlayer.HealthStatus.DEAD, cat.healthStatus);
        play(card(DivineResurrection.ID, true), null);
        assertEquals(P2PPlayer.HealthStatus.GHOST, cat.healthStatus);
        // The raised ghost comes back at exactly 1 HP, with 1 Buffer.
        assertEquals(1, cat.HP);
        assertTrue(cat.hasPower(DoomedPower.POWER_ID) && cat.hasPower(SpiritBindPower.POWER_ID));
        assertEquals(1, cat.GetEntity().getPower("Buffer").amount);
        // `bob` was alive, so the card leaves him alone.
        assertFalse(bob.hasPower(DoomedPower.POWER_ID));
    }

    @Test
    public void doomedDiesAtVictory() {
        player.addPower(new DoomedPower(player));
        // Doomed takes effect at victory, leaving 0 HP and `isDead` set.
        player.onVictory();
        assertEquals(0, player.currentHealth);
        assertTrue(player.isDead);
    }

    @Test
    public void spiritBoundDiesWhenItsBinderDiesOnly() {
        // The player is bound to `bob`; `cat`'s death below is a control case.
        player.addPower(new SpiritBindPower(player, bob.GetEntity()));
        cat.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
        // The patch is called as the loader would after the status change. `cat` is not the
        // binder, so the player stays at 80.
        SpiritBindPower.OnBinderDiedPatch.Postfix(cat, P2PPlayer.HealthStatus.ALIVE, P2PPlayer.HealthStatus.DEAD);
        assertEquals(80, player.currentHealth);
        bob.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
        // `bob` is the binder, so his death drops the player to 0.
        SpiritBindPower.OnBinderDiedPatch.Postfix(bob, P2PPlayer.HealthStatus.ALIVE, P2PPlayer.HealthStatus.DEAD);
        assertEquals(0, player.currentHealth);
    }

    @Test
    public void massHysteriaSendsOthersIntoWrathWithInsanityAndTheReceiverDiscardsItsNonAttacks() {
        play(card(MassHysteria.ID, true), null);
        assertTrue(bob.GetEntity().stance instanceof WrathStance);
        assertEquals(5, cat.energy);
        // Insanity costs its amount in HP at the end of the holder's turn.
        bob.GetEntity().applyEndOfTurnTriggers();
        run();
        assertEquals(60, bob.HP);
        // This client receives the special action: its non-Attacks are discarded.
        player.discardPile.clear();
        // The Claw is an Attack and stays in hand; `Cleanse` is added after it and is the card
        // expected in the discard pile.
        player.hand.addToTop(new Claw());
        player.hand.addToTop(card(Cleanse.ID, false));
        ArrayList<String> sent = new ArrayList<>();
        // Collects the special-action requests the play sent; two are expected with `bob` and
        // `cat` present.
        for (NetworkMessage m : P2PManager.sent) if ("specialAction".equals(m.kind)) sent.add(m.request);
        assertEquals(2, sent.size());
        // Replays the first request as if it came from `bob`: the callback first, then the mod's
        // patch, as the loader orders them.
        P2PCallbacks.OnFFSpecialAction(bob, sent.get(0), new Object[0]);
        MassHysteria.EffectPatch.Postfix(bob, sent.get(0), new Object[0]);
        run();
        assertEquals(Claw.ID, player.hand.group.get(0).cardID);
        assertEquals(1, player.hand.size());
        assertEquals(Cleanse.ID, player.discardPile.getTopCard().cardID);
    }
}
