/*
 * Tests the velbezo expanded cards, played by a LittleBone local player. Second Wind changes the
 * stance and powers of the whole team. Shield Phalanx adds half of the team's highest block to
 * every player, using integer division, and gives energy back only when upgraded. The checks read
 * the other players' combat state through `GetEntity()` and `hasPower`, and the offline case
 * empties the lobby with `P2PManager.Reset()`.
 */
package velbezo.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.powers.watcher.WrathNextTurnPower;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import org.junit.Test;

import skulmod.character.LittleBone;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

import testsupport.PackTest;

import velbezo.cards.skill.expandedcards.ChampionSecondWind;
import velbezo.cards.skill.expandedcards.ShieldPhalanx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExpandedCardsTest extends PackTest {
    @Override
    protected AbstractPlayer newPlayer() {
        // These cards belong to LittleBone, so the local player is that character.
        return new LittleBone("Player");
    }

    @Test
    public void secondWindUpgradesOncePutsEveryoneInCalmWithWrathNextTurnAndIsPurged() {
        AbstractCard card = CardLibrary.getCopy(ChampionSecondWind.ID);
        card.upgrade();
        // Once upgraded, the card can't be upgraded again.
        assertFalse("offered at the smith once upgraded", card.canUpgrade());
        play(card, null);
        // The played card is in none of the piles, so it is purged.
        assertFalse(player.discardPile.contains(card) || player.exhaustPile.contains(card) || player.hand.contains(card));
        assertEquals("Calm", player.stance.ID);
        assertTrue(player.hasPower(WrathNextTurnPower.POWER_ID));
        for (P2PPlayer o : new P2PPlayer[]{bob, cat}) {
            assertEquals("Calm", o.GetEntity().stance.ID);
            assertTrue(o.hasPower(WrathNextTurnPower.POWER_ID));
        }
    }

    @Test
    public void phalanxGivesEveryoneHalfTheHighestBlockAndEnergyOnlyToTheHighestUpgraded() {
        player.addBlock(6);
        bob.addBlock(15);
        cat.addBlock(4);
        AbstractCard card = CardLibrary.getCopy(ShieldPhalanx.ID);
        card.upgrade();
        play(card, null);
        // The highest block is Bob's 15, and half of it is 7 by integer division: 6 + 7 = 13, 15 +
        // 7 = 22 and 4 + 7 = 11.
        assertEquals(13, player.currentBlock);
        assertEquals(22, bob.GetEntity().currentBlock);
        assertEquals(11, cat.GetEntity().currentBlock);
        // The local player isn't the highest, so no energy comes back and 1 is left.
        assertEquals(1, EnergyPanel.totalCount);
        player.addBlock(30);
        EnergyPanel.totalCount = 3;
        play(card.makeStatEquivalentCopy(), null);
        // The player now has 13 + 30 = 43, the highest, and half is 21: 43 + 21 = 64 and 22 + 21 =
        // 43.
        assertEquals(43 + 21, player.currentBlock);
        assertEquals(22 + 21, bob.GetEntity().currentBlock);
        // This time the upgraded card's user is the highest, so energy comes back and 2 is left
        // instead of 1.
        assertEquals(2, EnergyPanel.totalCount);
    }

    @Test
    public void phalanxOfflineHalvesYourBlockAndGivesEnergyOnlyUpgraded() {
        // With the lobby emptied, only your own block counts.
        P2PManager.Reset();
        player.addBlock(9);
        play(CardLibrary.getCopy(ShieldPhalanx.ID), null);
        // 9 + 4, half of 9 by integer division, gives 13. The card isn't upgraded, so no energy
        // comes back.
        assertEquals(13, player.currentBlock);
        assertEquals(1, EnergyPanel.totalCount);
        AbstractCard upgraded = CardLibrary.getCopy(ShieldPhalanx.ID);
        upgraded.upgrade();
        EnergyPanel.totalCount = 3;
        play(upgraded, null);
        // 13 + 6 = 19, and the upgrade gives energy back.
        assertEquals(19, player.currentBlock);
        assertEquals(2, EnergyPanel.totalCount);
    }
}
