/*
 * Relic that banks gold whenever an ally's gold goes up and pays the bank out on a right-click.
 * onAllyChangedGold adds to counter while the relic is not used up. update watches for a
 * right-click released while the relic is hovered; it then gives counter as gold, sets counter to
 * zero and marks the relic used up, which stops any further banking.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class GoldRing extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("GoldRing");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("GoldRing.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("GoldRing.png"));

    public GoldRing() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
        counter = 0;
    }

    @Override
    public void onAllyChangedGold(P2PPlayer player, Integer oldGold, Integer newGold, Integer goldDiff) {
        super.onAllyChangedGold(player, oldGold, newGold, goldDiff);
        // Each gain adds a flat 10 whatever the size of goldDiff; losses and zero changes add
        // nothing.
        if(!usedUp && goldDiff > 0) {
            counter += 10;
        }
    }

    @Override
    public void update() {
        super.update();
        // Checked every frame. Once the relic is used up, counter stays 0, so later clicks pay 0
        // gold.
        if(hb.hovered && InputHelper.justReleasedClickRight) {
            AbstractDungeon.player.gainGold(counter);
            counter = 0;
            usedUp();
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
