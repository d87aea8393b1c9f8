// Stand-in for the multiplayer host's card fields: the ally-targeting rule kept for any card.
package spireTogether.cards;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class TiSCardFields {
    public static SpireField<CustomMultiplayerCard.AllyCardTargeting> allyTargetingRule = new SpireField<>(() -> CustomMultiplayerCard.AllyCardTargeting.DEFAULT);

    public static void setCardAllyTargetingRule(AbstractCard card, CustomMultiplayerCard.AllyCardTargeting rule) {
        allyTargetingRule.set(card, rule);
    }

    public static CustomMultiplayerCard.AllyCardTargeting getCardAllyTargetingRule(AbstractCard card) {
        return allyTargetingRule.get(card);
    }
}
