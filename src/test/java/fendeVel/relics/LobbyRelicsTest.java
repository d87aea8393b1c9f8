/*
 * Tests the lobby relics, which act on every player in a multiplayer run. Each test equips a relic
 * through the shared `obtain` helper, runs the persistent queue where equip effects wait, and then
 * checks the local player, Bob and Cat. Trade relics are tested by calling their patch `Postfix`
 * methods directly on a `TradeOption` or on the list that a trade callback returns. This mirrors
 * the order in which the game applies the patch after the original method. All of this depends on
 * `RelicCase` and `PackTest` having reset the static state first.
 */
package fendeVel.relics;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.cards.tempCards.Miracle;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import dLib.actions.SelectCardsAction;

import fendeVel.relics.colorless.InscribedMirror;
import fendeVel.relics.colorless.MagicalThorns;
import fendeVel.relics.colorless.MysteriousGift;
import fendeVel.relics.colorless.Paperwork;
import fendeVel.relics.colorless.PartyBag;
import fendeVel.relics.colorless.ProtectiveRune;
import fendeVel.relics.colorless.RunicEgg;

import java.util.ArrayList;

import org.junit.Test;

import spireTogether.campfireOptions.TradeOption;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.screens.trading.PreTradingScreen.TradeType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The relics of the lobby: equipping for everyone, trades, spawning. */
public class LobbyRelicsTest extends RelicCase {
    @Test
    public void inscribedMirrorCopiesAPickedCardOfAnyPlayersDeck() {
        bob.deck.add(NetworkCard.Generate(new Claw()));
        cat.deck.add(NetworkCard.Generate(new Miracle()));
        // Pre-fills the static selection with a Miracle, the card the test then expects to be
        // added. The list is cleared before each test, so no earlier pick leaks in.
        SelectCardsAction.choice.add(new Miracle());
        obtain(InscribedMirror.ID);
        // The mirror's effect waits on the persistent queue, so nothing is copied until the queue
        // runs.
        runPersistent();
        // The local player starts with an empty deck, so a size of 1 means exactly one copy was
        // added.
        assertEquals(1, player.masterDeck.size());
        assertEquals(Miracle.ID, player.masterDeck.getTopCard().cardID);
    }

    @Test
    public void partyBagGivesEachPlayerAShopRelic() {
        obtain(PartyBag.ID);
        // Index 0 is the Party Bag itself, so the shop relic it gives is at index 1.
        assertEquals(2, player.relics.size());
        assertEquals(AbstractRelic.RelicTier.SHOP, player.relics.get(1).tier);
        // Bob and Cat start with no relics, so each must get exactly one.
        for (P2PPlayer p : new P2PPlayer[]{bob, cat}) {
            assertEquals(1, p.relics.size());
            assertEquals(AbstractRelic.RelicTier.SHOP, p.relics.get(0).tier);
        }
    }

    @Test
    public void protectiveRuneSpawnsOnlyWithAWatcherAmongTheOthers() {
        AbstractRelic r = RelicLibrary.getRelic(ProtectiveRune.ID).makeCopy();
        // The local player is an Ironclad, Bob a Silent and Cat a Defect, so no Watcher is present
        // yet.
        assertFalse(r.canSpawn());
        cat.playerClass = AbstractPlayer.PlayerClass.WATCHER;
        assertTrue(r.canSpawn());
    }

    @Test
    public void magicalThornsGivesOneEnergyPerTurnAndClosesTheCampfireTrade() {
        obtain(MagicalThorns.ID);
        // The player starts with 3 energy, and one more makes 4.
        assertEquals(4, player.energy.energyMaster);
        TradeOption option = new TradeOption();
        // `update` runs first and the patch is applied after it, in the same order the game would
        // use.
        option.update();
        MagicalThorns.TradeOptionPatcher.Postfix(option);
        assertFalse(option.usable);
    }

    @Test
    public void mysteriousGiftReceivedInATradeBecomesARareRelic() {
        ArrayList<AbstractRelic> got = new ArrayList<>();
        got.add(RelicLibrary.getRelic(MysteriousGift.ID).makeCopy());
        // The trade callback's result is passed through the gift's patch, in the order the game
        // would apply them, for relics received from Bob.
        got = MysteriousGift.EffectPatcher.Postfix(P2PCallbacks.OnTradeToModifyReceivingRelics(bob, TradeType.RELICS, got));
        assertEquals(1, got.size());
        assertFalse(got.get(0) instanceof MysteriousGift);
        assertEquals(AbstractRelic.RelicTier.RARE, got.get(0).tier);
    }

    @Test
    public void paperworkReopensTheCampfireTradeOncePerRoom() {
        obtain(Paperwork.ID);
        TradeOption option = new TradeOption();
        // Each pass marks a trade as done. On the first pass Paperwork reopens the trade. On the
        // second pass the room's one reopening is already spent, so the trade stays closed.
        for (int trade = 1; trade <= 2; trade++) {
            TradeOption.alreadyTraded = true;
            option.update();
            Paperwork.TradeOptionPatcher.Postfix(option);
            // Updating again checks that the reopened or closed state still holds after the
            // option's own update.
            option.update();
            assertEquals(trade == 1, option.usable);
        }
        // Only the reopening sends a message, which sets the trading status back to IDLE. The
        // second pass sends nothing, so the count stays at 1.
        assertEquals(P2PPlayer.TradingStatus.IDLE, P2PManager.sent.get(P2PManager.sent.size() - 1).object);
        assertEquals(1, P2PManager.sent.size());
    }

    @Test
    public void runicEggUpgradesTheCardsReceivedInATrade() {
        obtain(RunicEgg.ID);
        ArrayList<AbstractCard> cards = new ArrayList<>();
        cards.add(new Claw());
        // A Claw received from Bob comes back upgraded because the Runic Egg is held.
        assertTrue(P2PCallbacks.OnTradeToModifyReceivingCards(bob, TradeType.CARDS, cards).get(0).upgraded);
    }
}
