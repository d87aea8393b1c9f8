/*
 * The relic raises the holder's per-turn base energy by one while held. Through a postfix on the
 * multiplayer trade campfire option, it also keeps that option unusable for the holder. onEquip
 * and onUnequip move energyMaster in opposite directions, so equipping and then removing it leaves
 * energy unchanged. The flash at battle start is a visual cue only.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.campfireOptions.TradeOption;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class MagicalThorns extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("MagicalThorns");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("MagicalThorns.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("MagicalThorns.png"));

    public MagicalThorns()
    {
        super(ID, IMG, OUTLINE, RelicTier.BOSS, LandingSound.MAGICAL);
    }

    @Override
    public void onEquip() {
        // Each equip adds one to energyMaster, and the matching unequip takes that one back.
        AbstractDungeon.player.energy.energyMaster++;
    }

    @Override
    public void onUnequip() {
        AbstractDungeon.player.energy.energyMaster--;
    }

    @Override
    public void atBattleStartPreDraw() {
        flash();
    }

    // The holder can't use the trade campfire option
    @SpirePatch(clz = TradeOption.class, method = "update", requiredModId = "spireTogether")
    public static class TradeOptionPatcher
    {
        /**
         * This runs after every TradeOption.update, so it overrides the usability that update just
         * set. requiredModId limits the patch to runs where that mod is loaded.
         */
        public static void Postfix(TradeOption __instance)
        {
            if (AbstractDungeon.player.hasRelic(ID))
            {
                __instance.usable = false;
                __instance.updateUsability(false);
            }
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
