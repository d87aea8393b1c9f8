/*
 * A red boss relic replacing Burning Blood. It can spawn only while Burning Blood is held, and
 * equipping it queues Burning Blood's removal. After each won combat it flashes, shows its icon
 * over the player and heals 3 HP, but only if the player is still alive.
 */
package fendeVel.relics.red;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.RelicAboveCreatureAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import dLib.util.PersistentActionManager;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.actions.RemoveRelicAction;
import fendeVel.util.TextureLoader;

public class PhasedBurningBlood extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("PhasedBurningBlood");

    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("PhasedBurningBlood.png"));

    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("PhasedBurningBlood.png"));

    public PhasedBurningBlood() {
        super(ID, IMG, OUTLINE, RelicTier.BOSS, LandingSound.MAGICAL);
        global = true;
    }

    public void onEquip() {
        super.onEquip();
        // The removal goes on this mod's persistent action manager at the top, targeting the relic
        // by its ID string.
        PersistentActionManager.get(FendeVel.getModID()).addToTop(new RemoveRelicAction("Burning Blood"));
    }
    public void atBattleStartPreDraw() {
        flash();
    }


    public void onVictory() {
        this.flash();
        // Only the icon display is queued, at the top. The heal below is applied immediately
        // rather than through the action queue.
        this.addToTop(new RelicAboveCreatureAction(AbstractDungeon.player, this));
        AbstractPlayer p = AbstractDungeon.player;
        // Players at 0 HP or less are skipped, so the victory heal does nothing for a player who
        // has already died.
        if (p.currentHealth > 0) {
            // The heal is a fixed 3 HP per victory.
            p.heal(3);
        }
    }

    @Override
    public boolean canSpawn() {
        // Offering this relic depends on already holding Burning Blood.
        return AbstractDungeon.player.hasRelic("Burning Blood");
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.RED;
    }
}
