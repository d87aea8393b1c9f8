package fendeVel.relics.red;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/**
 * Uncommon red relic that overrides no game hooks here; the class only sets its art, tier,
 * description and colour type. It does not set global.
 */
public class WideShield extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("WideShield");

    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("WideShield.png"));

    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("WideShield.png"));

    public WideShield() {
        super(ID, IMG, OUTLINE, RelicTier.UNCOMMON, LandingSound.MAGICAL);
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.RED;
    }
}
