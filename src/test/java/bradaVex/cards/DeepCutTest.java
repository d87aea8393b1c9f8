/*
 * Tests for DeepCut's network side. At battle start the fight copy hands Extensions to the allies.
 * Each Extension played sends messages back to the holder, and analyzing those messages grows both
 * the deck card and the fight copy. P2PManager.sent holds the outgoing messages, which the test
 * passes straight to P2PMessageAnalyzer.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.cards.AbstractCard.CardType;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

import bradaVex.powers.DeepCutChainPower;
import bradaVex.powers.DeepCutGiveExtensionPower;

import java.util.ArrayList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeepCutTest extends UnchainedCardTest {
    @Test
    public void upgradedDeepCutHandsOutUpgradedExtensionsThatGrowItsChainDamage() {
        DeepCut deck = new DeepCut();
        deck.upgrade();
        player.masterDeck.addToTop(deck);
        // makeSameInstanceOf keeps the uuid, which links the fight copy to the deck card and is
        // the value the Extension records.
        DeepCut fight = (DeepCut) deck.makeSameInstanceOf();
        player.drawPile.addToTop(fight);

        assertTrue(fight.atBattleStartPreDraw());
        run();
        // After run, the player holds the give-extension power and each ally's draw pile has an
        // Extension.
        assertTrue(player.hasPower(DeepCutGiveExtensionPower.POWER_ID));
        assertEquals(1, cat.drawPile.size());
        Extension ext = (Extension) bob.drawPile.get(0).ToStandard();
        assertEquals(fight.uuid, ext.DeepCutToScaleUUID);

        // Bob plays it, upgraded by the DeepCut+ (2): two messages to the holder, who grows both copies by 2.
        assertTrue(ext.upgraded);
        play(ext, null);
        ArrayList<NetworkMessage> sent = new ArrayList<>(P2PManager.sent);
        assertEquals(2, sent.size());
        for (NetworkMessage m : sent) {
            // Every message is addressed to player 0, the DeepCut holder.
            assertEquals(Integer.valueOf(0), m.targetID);
            P2PMessageAnalyzer.AnalyzeMessage(m);
        }
        run();
        assertEquals(7, deck.misc);
        // Both copies grew by 2 and now stand at 7: misc on the deck card, magicNumber on the
        // fight copy.
        assertEquals(7, fight.magicNumber);

        play(fight, monster);
        assertEquals(45, monster.currentHealth);
        playType(CardType.SKILL);
        assertEquals(45, monster.currentHealth);
        playType(CardType.ATTACK);
        // A skill leaves health at 45, and the attack then takes 7 (45 - 7 = 38), the same as
        // magicNumber, ending the chain.
        assertEquals(38, monster.currentHealth);
        assertFalse(player.hasPower(DeepCutChainPower.POWER_ID));
    }

    @Test
    public void anAllyWhoComesToYouGetsAnExtension() {
        player.powers.add(new DeepCutGiveExtensionPower(player, player, 1));
        bob.changeLocation(new NetworkLocation(7));
        // Bob moving away and then back to the player's map location counts as arriving, which
        // puts an Extension tagged "0" in bob's pile; cat did not move and gets none.
        bob.changeLocation(SpireHelp.Gameplay.GetMapLocation());
        assertEquals(1, bob.drawPile.size());
        assertEquals("0", ((Extension) bob.drawPile.get(0).ToStandard()).PlayerWhoHasCard);
        assertEquals(0, cat.drawPile.size());
    }
}
