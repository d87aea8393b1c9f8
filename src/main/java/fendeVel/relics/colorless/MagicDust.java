/*
 * When the holder uses a potion, the relic reads the potion's slot and the hovered target monster
 * out of the top panel's potion UI by reflection. It then hands that potion and target to one ally
 * picked by GetRandomPlayer, so the same potion also takes effect on that ally's side.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.util.Reflection;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class MagicDust extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("MagicDust");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("MagicDust.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("MagicDust.png"));

    public MagicDust()
    {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
    }

    @Override
    public void onUsePotion() {
        // Read the used potion's slot and target from the potion UI, then have a random ally use it too
        int potionSlot = (int) Reflection.getFieldValue("slot", AbstractDungeon.topPanel.potionUi);
        // The target is whatever monster the potion UI had hovered at use time, if any.
        AbstractMonster m = (AbstractMonster) Reflection.getFieldValue("hoveredMonster", AbstractDungeon.topPanel.potionUi);
        P2PPlayer p = GetRandomPlayer(true, true);
        // When GetRandomPlayer(true, true) returns null, nothing is sent.
        if (p != null) {
            // The slot index from the UI selects the potion in the holder's own potion list, and
            // that potion object is what the ally receives.
            p.sendAndUsePotion(AbstractDungeon.player.potions.get(potionSlot), m);
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
