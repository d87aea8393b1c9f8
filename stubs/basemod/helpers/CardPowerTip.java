// Stand-in for the modding library's CardPowerTip: a tooltip that shows a card (its name and text).
package basemod.helpers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.helpers.PowerTip;

public class CardPowerTip extends PowerTip {
    public AbstractCard card;

    public CardPowerTip(AbstractCard card) {
        super(card.name, card.rawDescription);
        this.card = card;
    }
}
