/*
 * A common multiplayer relic that shows one text line and one keyword tip. Its battle-start hook
 * has an empty body.
 */
package bradaVex.relics;

import basemod.BaseMod;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.PowerTip;

import spireTogether.relics.CustomMultiplayerRelic;

import bradaVex.BradaVex;
import bradaVex.util.TextureLoader;

public class FriendshipBracelet extends CustomMultiplayerRelic {
    public static final String ID = BradaVex.makeID(FriendshipBracelet.class.getSimpleName());
    private static final Texture IMG = TextureLoader.getTexture(BradaVex.makeRelicPath("FriendshipBracelet.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(BradaVex.makeRelicOutlinePath("FriendshipBracelet.png"));

    public FriendshipBracelet() {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.FLAT);
        // The keyword is found by lowercasing DESCRIPTIONS[1], so the second text entry must match
        // a keyword registered with BaseMod.
        this.tips.add(new PowerTip(BaseMod.getKeywordTitle(DESCRIPTIONS[1].toLowerCase()), BaseMod.getKeywordDescription(DESCRIPTIONS[1].toLowerCase())));
    }

    public String getUpdatedDescription() {
        // Only the first text entry is shown. The second one serves solely as the keyword key for
        // the tip.
        return DESCRIPTIONS[0];
    }
    @Override
    public void atBattleStart(){

    }
}
