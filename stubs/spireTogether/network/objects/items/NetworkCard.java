// Stand-in for the multiplayer host's NetworkCard: a card as it travels to another player; each
// ToStandard gives a fresh copy with the card's stats and its own fields.
package spireTogether.network.objects.items;

import com.megacrit.cardcrawl.cards.AbstractCard;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class NetworkCard {
    private final AbstractCard card;

    private NetworkCard(AbstractCard card) {
        this.card = card;
    }

    public static NetworkCard Generate(AbstractCard card) {
        return new NetworkCard(card);
    }

    /** A new card equal to the one sent: its stats, upgrades and the fields its own classes declare. */
    public AbstractCard ToStandard() {
        AbstractCard copy = card.makeStatEquivalentCopy();
        try {
            for (Class<?> c = card.getClass(); c != AbstractCard.class; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(copy, f.get(card));
                }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    @Override
    public String toString() {
        return card.cardID;
    }
}
