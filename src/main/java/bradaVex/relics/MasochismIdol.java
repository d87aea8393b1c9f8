/*
 * An uncommon multiplayer relic with a description and a single keyword tip, and with no gameplay
 * hooks of its own.
 */
package bradaVex.relics;

import basemod.BaseMod;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.PowerTip;

import spireTogether.relics.CustomMultiplayerRelic;

import bradaVex.BradaVex;
import bradaVex.util.TextureLoader;

public class MasochismIdol extends CustomMultiplayerRelic {
    public static final String ID = BradaVex.makeID(MasochismIdol.class.getSimpleName());
    private static final Texture IMG = TextureLoader.getTexture(BradaVex.makeRelicPath("MasochismIdol.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(BradaVex.makeRelicOutlinePath("MasochismIdol.png"));

    public MasochismIdol() {
        super(ID, IMG,OUTLINE, RelicTier.UNCOMMON, LandingSound.FLAT);
        // DESCRIPTIONS[1], lowercased, must name a keyword registered with BaseMod, or the tip has
        // no title or body.
        this.tips.add(new PowerTip(BaseMod.getKeywordTitle(DESCRIPTIONS[1].toLowerCase()), BaseMod.getKeywordDescription(DESCRIPTIONS[1].toLowerCase())));
    }

    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
