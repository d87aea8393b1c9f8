/*
 * A rare relic whose only effect is raising the player's max HP by 10 when it is equipped. It also
 * sets the inherited global flag and shows one fixed description string.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class Watermelon extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("Watermelon");

    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("Watermelon.png"));

    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("Watermelon.png"));

    public Watermelon() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
        global = true;
    }

    public void onEquip() {
        super.onEquip();
        flash();
        // This runs once per pickup, and nothing in this class takes the added max HP away later.
        AbstractDungeon.player.increaseMaxHp(10, true);
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
