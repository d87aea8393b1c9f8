/*
 * Every card the holder plays whose color differs from the holder's own card color queues a
 * 2-Block gain for the holder.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/*
* Gain 2 Block whenever you play a card that isn't of your own color.
* */
public class Skillbook extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("Skillbook");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("Skillbook.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("Skillbook.png"));

    public Skillbook()
    {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
    }

    @Override
    public void onPlayCard(AbstractCard c, AbstractMonster m) {
        super.onPlayCard(c, m);

        // Only inequality with getCardColor matters, so colorless cards, curses and other classes'
        // cards all count. Example: three such cards in a turn queue three 2-Block actions, 6
        // Block in total.
        if (!c.color.equals(AbstractDungeon.player.getCardColor())) {
            addToBot(new GainBlockAction(AbstractDungeon.player, 2));
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
