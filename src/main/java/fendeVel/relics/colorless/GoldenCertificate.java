/*
 * Relic holding a gold pool, starting at 75, that is added to the room's rewards after each
 * victory while it is above zero. The pool shrinks by every point of HP lost by the holder or an
 * ally. decrementCounter is the shared path for both loss hooks. Once the pool drops below zero it
 * is clamped to 0 and the relic is used up, so later losses are ignored.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class GoldenCertificate extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("GoldenCertificate");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("GoldenCertificate.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("GoldenCertificate.png"));

    public GoldenCertificate() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
        // Sets the base relic's global flag at construction.
        global = true;
        counter = 75;
    }

    @Override
    public void onVictory() {
        super.onVictory();
        if(counter > 0) {
            AbstractDungeon.getCurrRoom().addGoldToRewards(counter);
        }
    }

    /**
     * Non-positive amounts are ignored, so healing never refills the pool.
     */
    public void decrementCounter(int amount) {
        if(usedUp)
            return;
        if(amount <= 0)
            return;
        counter -= amount;
        // Example: counter 5 and a 12 HP loss give -7, which is clamped to 0 and marks the relic
        // used up. Landing exactly on 0 does not mark it used up.
        if(counter < 0) {
            counter = 0;
            usedUp();
        }
    }

    @Override
    public void onLoseHp(int damageAmount) {
        super.onLoseHp(damageAmount);
        decrementCounter(damageAmount);
    }

    @Override
    public void onAllyChangedCurrentHP(P2PPlayer player, Integer oldHP, Integer newHP, Integer hpDiff) {
        super.onAllyChangedCurrentHP(player, oldHP, newHP, hpDiff);
        // hpDiff is negative on HP loss, so a 10 HP drop becomes decrementCounter(10); heals turn
        // into negative amounts and are skipped.
        decrementCounter(-hpDiff);
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
