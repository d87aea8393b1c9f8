/*
 * A stance with no enter or exit effects of its own. Its name and text come from the stance
 * strings of its ID, and its only hook queues CombustionAction for each card played while the
 * stance is held.
 */
package velbezo.stances;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.stances.AbstractStance;

import velbezo.VelbeZoMod;
import velbezo.util.CustomActions.CombustionAction;

/**
 * Entered at 120 Flame Spirits (or by StableEmbers, Blade, CombustCheckAction). It lasts for one
 * card: playing a card queues CombustionAction, which adds the effect for the card's type, burns a
 * random enemy and leaves the stance. Outside it, LivingArmorPower halves attack damage.
 */
public class CombustionStance extends AbstractStance {
    public static final String STANCE_ID = VelbeZoMod.makeID("Combustion");

    public CombustionStance() {
        this.ID = STANCE_ID;
        this.name = CardCrawlGame.languagePack.getStanceString(STANCE_ID).NAME;
        updateDescription();
    }

    @Override
    public void updateDescription() {
        // Read from the language pack each time, not cached; the text does not depend on any
        // value.
        description = CardCrawlGame.languagePack.getStanceString(STANCE_ID).DESCRIPTION[0];
    }

    @Override
    public void onPlayCard(AbstractCard card) {
        // Added to the bottom of the action queue, behind any actions already waiting. The played
        // card is passed along so the action can work from it.
        AbstractDungeon.actionManager.addToBottom(new CombustionAction(card));
    }
}
