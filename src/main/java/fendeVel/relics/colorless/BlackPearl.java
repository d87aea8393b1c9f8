/*
 * Relic that rewards the holder whenever they resurrect an ally. The onResurrectAlly hook heals
 * the local player (AbstractDungeon.player) by 10 and gives them 50 gold.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class BlackPearl extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("BlackPearl");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("BlackPearl.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("BlackPearl.png"));

    public BlackPearl() {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
    }

    @Override
    public void onResurrectAlly(P2PPlayer player) {
        super.onResurrectAlly(player);
        // The resurrected player passed in is not used; both rewards go to the holder.
        AbstractDungeon.player.heal(10);
        AbstractDungeon.player.gainGold(50);
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
