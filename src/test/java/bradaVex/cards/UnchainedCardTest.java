/*
 * Base for the card tests. It swaps in a player whose card colour is the Unchained one and adds
 * static helpers: upgrade a card inline, read a power's amount, read a creature's relay, and pin
 * the card RNG. Plain is a card that does nothing itself, so playing it only feeds effects that
 * react to the card's type.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.random.Random;

import testsupport.PackTest;

import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.patches.RelayHelpers;

/** The bradaVex card tests: an Unchained-colour player and a few small helpers. */
public abstract class UnchainedCardTest extends PackTest {
    /** A card of one type that does nothing itself, to count chains down. */
    public static class Plain extends AbstractCard {
        /**
         * The no-argument form is a skill.
         */
        public Plain() {
            this(CardType.SKILL);
        }

        Plain(CardType type) {
            // The ID includes the type, so an attack Plain and a skill Plain get different IDs.
            // Each costs 0, is colourless and targets nothing.
            super("Plain" + type, "Plain", null, 0, "", type, CardColor.COLORLESS, CardRarity.COMMON, CardTarget.NONE);
        }

        public void use(AbstractPlayer p, AbstractMonster m) {
        }

        public void upgrade() {
        }
    }

    @Override
    protected AbstractPlayer newPlayer() {
        // Only the card colour differs from a stock IRONCLAD player.
        AbstractPlayer p = new AbstractPlayer("Unchained", AbstractPlayer.PlayerClass.IRONCLAD);
        p.cardColor = TheUnchained.Enums.UNCHAINED_COLOR;
        return p;
    }

    protected void playType(AbstractCard.CardType type) {
        play(new Plain(type), null);
    }

    /**
     * The card is upgraded in place and the same instance is returned, so this can wrap a
     * constructor inside play(...).
     */
    protected static <T extends AbstractCard> T upgraded(T card) {
        card.upgrade();
        return card;
    }

    protected static int amount(AbstractCreature c, String powerID) {
        AbstractPower p = c.getPower(powerID);
        // A missing power reads as 0, so one assertion covers both absence and amount.
        return p == null ? 0 : p.amount;
    }

    protected static int relay(AbstractCreature c) {
        return RelayHelpers.currentRelay.get(c);
    }

    /** cardRandomRng answers every random(range) with this value. */
    protected static void cardRoll(final int value) {
        // Only random(int) is overridden, so every card roll returns the pinned value until
        // cardRandomRng is replaced again.
        AbstractDungeon.cardRandomRng = new Random() {
            @Override
            public int random(int range) {
                return value;
            }
        };
    }
}
