/*
 * Tests the velbezo cards generated during a fight and the Soulburn status, with a LittleBone
 * local player. Excalibur's damage follows the team draw counter, a static field that `KingPatch`
 * raises and announces over the network. The counter is reset before each test. Draw piles are
 * filled with plain LittleBone skills so the draws have something to take.
 */
package velbezo.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.helpers.RelicLibrary;

import org.junit.Before;
import org.junit.Test;

import skulmod.cards.skill.LetsKnitTogether;
import skulmod.character.LittleBone;

import spireTogether.network.P2P.P2PManager;

import testsupport.PackTest;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.ArthurianLight;
import velbezo.cards.generated.Excalibur;
import velbezo.cards.generated.Vivian;
import velbezo.cards.status.Soulburn;
import velbezo.patches.KingPatch;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.relics.BurningScripture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GeneratedCardsTest extends PackTest {
    @Override
    protected AbstractPlayer newPlayer() {
        return new LittleBone("Player");
    }

    @Before
    public void resetDrawCount() {
        // The counter is static and also changed by the turn start hook, so it is cleared for each
        // test.
        VelbeZoMod.TeamDrawnThisTurn = 0;
    }

    private void fillDrawPile(int n) {
        for (int i = 0; i < n; i++) player.drawPile.addToTop(new LetsKnitTogether());
    }

    @Test
    public void excaliburGrowsWithTheTeamsDrawsThroughKingPatch() {
        AbstractCard excalibur = CardLibrary.getCopy(Excalibur.ID);
        player.hand.addToTop(excalibur);
        // Two team draws are counted before this player's draw.
        VelbeZoMod.TeamDrawnThisTurn = 2;
        fillDrawPile(3);
        player.draw(3);
        // The patch is called by hand with the drawn count, as it would run after `draw`: 2 + 3 =
        // 5.
        KingPatch.DrewMsg.PostfixPatch(player, 3);
        assertEquals(5, VelbeZoMod.TeamDrawnThisTurn);
        assertEquals(11, excalibur.damage);
        assertEquals(2, P2PManager.sent.size());
        assertEquals("SkulKingDraw", P2PManager.sent.get(0).request);
        assertEquals(3, P2PManager.sent.get(1).object);
        play(excalibur, monster);
        // Excalibur hits for 11, so the 50-HP monster drops to 39.
        assertEquals(39, monster.currentHealth);
    }

    @Test
    public void vivianDrawsToAFullHandThenDiscardsHalfAndTellsTheAllies() {
        // 12 cards in the pile, 4 drawn before Vivian.
        fillDrawPile(12);
        player.draw(4);
        play(CardLibrary.getCopy(Vivian.ID), null);
        // Vivian fills the hand to 10, drawing 6 more, which leaves 2 in the draw pile. It then
        // discards half, keeping 5. The discard pile holds those 5 plus Vivian itself, 6 in all.
        assertEquals(5, player.hand.size());
        assertEquals(6, player.discardPile.size());
        assertEquals(2, player.drawPile.size());
        assertEquals("SkulVivian", P2PManager.sent.get(0).request);
        // One message goes to each ally, Bob first and then Cat.
        assertEquals(bob.id, P2PManager.sent.get(0).targetID);
        assertEquals(cat.id, P2PManager.sent.get(1).targetID);
    }

    @Test
    public void arthurianLightGivesBlockAndExhausts() {
        play(CardLibrary.getCopy(ArthurianLight.ID), null);
        assertEquals(6, player.currentBlock);
        assertEquals(ArthurianLight.ID, player.exhaustPile.getTopCard().cardID);
    }

    @Test
    public void soulburnIsTheUnplayableStatusBurningScriptureGivesAndFeedsIt() {
        RelicLibrary.getRelic(BurningScripture.ID).makeCopy().instantObtain();
        // Obtaining the relic puts Soulburn on top of the deck.
        AbstractCard soulburn = player.masterDeck.getTopCard();
        assertEquals(Soulburn.ID, soulburn.cardID);
        assertEquals(AbstractCard.CardType.STATUS, soulburn.type);
        assertFalse(soulburn.canUse(player, monster));
        // A copy is drawn from the draw pile, and `run()` makes drawing it give 8 Flame Spirits.
        player.drawPile.addToTop(soulburn.makeCopy());
        player.draw(1);
        run();
        assertEquals(8, player.getPower(FlameSpirits.POWER_ID).amount);
    }
}
