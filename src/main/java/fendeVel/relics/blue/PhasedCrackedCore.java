/*
 * A boss relic that can only spawn while the player holds Cracked Core. On equip it queues that
 * relic's removal, and it channels a Dark orb at the start of every combat.
 */
package fendeVel.relics.blue;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.defect.ChannelAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.Dark;

import dLib.util.PersistentActionManager;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.actions.RemoveRelicAction;
import fendeVel.util.TextureLoader;

public class PhasedCrackedCore extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("PhasedCrackedCore");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("PhasedCrackedCore.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("PhasedCrackedCore.png"));

    public PhasedCrackedCore() {
        super(ID, IMG, OUTLINE, RelicTier.BOSS, LandingSound.MAGICAL);
        this.global = true;
    }

    @Override
    public void onEquip() {
        super.onEquip();
        // The removal is queued on the mod's persistent action manager at the top, not done
        // directly inside onEquip.
        PersistentActionManager.get(FendeVel.getModID()).addToTop(new RemoveRelicAction("Cracked Core"));
    }

    public void atBattleStart() {
        super.atBattleStart();
        this.flash();
        // Queued at the bottom, so the Dark orb is channeled after any start-of-battle actions
        // already queued.
        addToBot(new ChannelAction(new Dark()));
    }

    public boolean canSpawn() {
        // Without Cracked Core this returns false, so the relic cannot be offered.
        return AbstractDungeon.player.hasRelic("Cracked Core");
    }

    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.BLUE;
    }
}
