/*
 * Shared helpers for the card tests, on top of `PackTest`: build a fresh copy of a registered
 * card, optionally upgraded, wrap a card for another player's piles, and read a wrapped card's ID
 * back.
 */
package fendeVel.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.helpers.CardLibrary;

import spireTogether.network.objects.items.NetworkCard;

import testsupport.PackTest;

/** The card-test helpers of the fendeVel card tests. */
public abstract class CardTestBase extends PackTest {
    /** A copy of the registered card, upgraded when asked. */
    protected static AbstractCard card(String id, boolean upgraded) {
        AbstractCard c = CardLibrary.getCopy(id);
        // The upgrade is applied to the copy that `getCopy` returned, never to the registered
        // library card.
        if (upgraded) c.upgrade();
        return c;
    }

    protected static NetworkCard net(AbstractCard c) {
        return NetworkCard.Generate(c);
    }

    /** The ID of a card another player holds. */
    protected static String id(NetworkCard c) {
        return c.ToStandard().cardID;
    }
}
