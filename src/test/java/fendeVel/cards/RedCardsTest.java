/*
 * Tests the red cards, most of which move Block or cards between players. `ControlledFlame` works
 * in two halves. The play asks another player for cards. This client then answers through
 * `Send_RequestFeedback` and the card's feedback patch. That trade exhausts the given cards and
 * puts one card of the same rarity per given card in the caller's hand. The other tests check
 * Block totals and the monster's HP after the hit.
 */
package fendeVel.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.blue.Claw;

import org.junit.Test;

import spireTogether.network.P2P.P2PMessageSender;
import spireTogether.network.objects.items.NetworkCard;

import java.util.ArrayList;

import fendeVel.cards.purple.BlindFaith;
import fendeVel.cards.red.ControlledFlame;
import fendeVel.cards.red.OffensiveTactics;
import fendeVel.cards.red.Protection;
import fendeVel.cards.red.Reinforce;
import fendeVel.powers.TauntPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RedCardsTest extends CardTestBase {
    @Test
    public void controlledFlameAsksOthersForMagicCardsAndTheAnswerTradesThemForCardsOfTheirRarity() {
        // Four Claws in `bob`'s hand; he keeps 1 afterwards, so the play took 3.
        for (int i = 0; i < 4; i++) bob.hand.add(net(new Claw()));
        play(card(ControlledFlame.ID, false), null);
        assertEquals(1, bob.hand.size());
        // This client answers Bob's request with a rare and a common card.
        ArrayList<NetworkCard> given = new ArrayList<>();
        given.add(net(card(BlindFaith.ID, false)));
        given.add(net(new Claw()));
        P2PMessageSender.Send_RequestFeedback(ControlledFlame.ID, given, bob.id);
        // The send and then the patch, in the order the loader runs them.
        ControlledFlame.FeedbackPatch.Postfix(ControlledFlame.ID, given, bob.id);
        run();
        assertEquals(2, bob.exhaustPile.size());
        assertEquals(2, player.hand.size());
        // The new cards follow the given order and rarity: RARE for `BlindFaith`, then COMMON for
        // Claw.
        assertEquals(AbstractCard.CardRarity.RARE, player.hand.group.get(0).rarity);
        assertEquals(AbstractCard.CardRarity.COMMON, player.hand.group.get(1).rarity);
    }

    @Test
    public void offensiveTacticsStripsEveryonesBlockAndHitsForItTimesMagic() {
        player.addBlock(5);
        bob.addBlock(4);
        cat.addBlock(3);
        play(card(OffensiveTactics.ID, false), monster);
        // 5 + 4 + 3 = 12 Block stripped, times magic 2 = 24 damage: 50 - 24 = 26.
        assertEquals(50 - 12 * 2, monster.currentHealth);
        assertEquals(0, player.currentBlock + bob.block + cat.block);
    }

    @Test
    public void protectionGivesARandomOtherBlockAndUpgradedTheTargetedAlly() {
        play(card(Protection.ID, false), null);
        // The un-upgraded play picks a random other, so only the sum of the two players' Block is
        // fixed.
        assertEquals(9, bob.block + cat.block);
        int bobBlock = bob.block;
        play(card(Protection.ID, true), cat.GetEntity());
        assertEquals(bobBlock, bob.block);
        // Whichever player got the first 9, the targeted upgraded play adds 9 to `cat` alone. So
        // `bob` keeps his Block and `cat` ends at 18 - `bobBlock`.
        assertEquals(18 - bobBlock, cat.block);
    }

    @Test
    public void reinforceTakesOthersBlockAndTauntsTheEnemy() {
        bob.addBlock(4);
        cat.addBlock(6);
        play(card(Reinforce.ID, false), monster);
        // 4 + 6 = 10 Block moves from the others to the player.
        assertEquals(10, player.currentBlock);
        assertEquals(0, bob.block + cat.block);
        // The Taunt put on the monster has an amount of 5.
        assertEquals(5, monster.getPower(TauntPower.POWER_ID).amount);
    }
}
