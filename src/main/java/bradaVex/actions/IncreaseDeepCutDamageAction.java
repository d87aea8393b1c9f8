/*
 * Updates one card identity everywhere at once. It scans the master deck and every combat pile for
 * cards with the given uuid and raises misc on each match. It finishes in a single update, and if
 * no card matches, nothing changes.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.UUID;

/**
 * Grows the Deep Cut with the given uuid by 1: its misc, the chain damage it keeps, and the magic
 * number that shows it. Both the master deck copy and the combat copies (same uuid) grow.
 */
public class IncreaseDeepCutDamageAction extends AbstractGameAction {
    private final UUID uuid;

    public IncreaseDeepCutDamageAction(UUID uuid) {
        this.uuid = uuid;
        this.amount = 1;
    }

    @Override
    public void update() {
        AbstractPlayer p = AbstractDungeon.player;
        CardGroup[] groups = {p.masterDeck, p.drawPile, p.hand, p.discardPile, p.exhaustPile, p.limbo};
        for (CardGroup g : groups) {
            for (AbstractCard c : g.group) {
                if (c.uuid.equals(uuid)) {
                    // misc holds the stored total, so both magic numbers are overwritten from it
                    // rather than incremented. Example: misc 3 becomes 4 and both magic numbers
                    // show 4, which replaces any temporary change to magicNumber.
                    c.misc += amount;
                    c.baseMagicNumber = c.misc;
                    c.magicNumber = c.misc;
                }
            }
        }
        isDone = true;
    }
}
