/*
 * Relic that counts cards played by allies and, on every 40th card, deals 20 normal damage to all
 * enemies from the local player. counter is held on the relic and resets to zero after each
 * trigger.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAllEnemiesAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class KleinBottle extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("KleinBottle");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("KleinBottle.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("KleinBottle.png"));

    public KleinBottle() {
        super(ID, IMG, OUTLINE, RelicTier.SHOP, LandingSound.MAGICAL);
        // Trading is turned off at construction.
        canTrade = false;
        counter = 0;
    }

    public void onAllyPlayedCard(AbstractCard card, AbstractCreature target, Integer energyUsed) {
        // Every ally card adds one, whatever its cost, target or energyUsed.
        counter++;
        // Example: with counter at 39, one more ally card makes 40, which queues the hit and
        // resets counter to 0.
        if(counter >= 40) {
            addToBot(new DamageAllEnemiesAction(AbstractDungeon.player, 20, DamageInfo.DamageType.NORMAL, AbstractGameAction.AttackEffect.SLASH_HEAVY));
            counter = 0;
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
