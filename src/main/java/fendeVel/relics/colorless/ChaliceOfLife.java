/*
 * Relic that makes a campfire resurrection a free action once per room, and heals each ally the
 * holder resurrects by half of that ally's max HP. Two ModTheSpire patches work through the
 * relic's usedUp flag. The ResurrectOption constructor patch labels the option as free and
 * disables it once usedUp is set. The ResurrectScreen.OnResurrected patch sets usedUp and reopens
 * the campfire UI instead of running the normal handler. Entering a room clears usedUp.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.rooms.RestRoom;

import spireTogether.campfireOptions.ResurrectOption;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.screens.resurrecting.ResurrectScreen;
import spireTogether.util.Reflection;

import fendeVel.util.TextureLoader;

public class ChaliceOfLife extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("ChaliceOfLife");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("ChaliceOfLife.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("ChaliceOfLife.png"));

    public ChaliceOfLife() {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
    }

    @Override
    public void onEnterRoom(AbstractRoom room) {
        super.onEnterRoom(room);
        // Clearing the flag here gives one free resurrection for each room entered.
        this.usedUp = false;
    }

    @SpirePatch2(clz = ResurrectOption.class, method = "<ctor>")
    public static class DisableOptionPatch {
        public static void Postfix(ResurrectOption __instance) {
            if(AbstractDungeon.player.hasRelic(ID)) {
                // The description is read and written by reflection using the field name; the
                // prefix is added each time an option is constructed while the relic is held.
                String description = (String)Reflection.getFieldValue("description", __instance);
                Reflection.setFieldValue("description", __instance, ("FREE ACTION: " + description));

                // Once a free resurrection has been taken in this room, the option is still shown
                // but cannot be used.
                if(AbstractDungeon.player.getRelic(ID).usedUp){
                    __instance.usable = false;
                    __instance.updateUsability(false);
                }
            }
        }
    }

    @SpirePatch2(clz = ResurrectScreen.class, method = "OnResurrected")
    public static class EffectPatcher {
        public static SpireReturn Prefix() {
            // Applies only outside combat in a rest room; everywhere else the original
            // OnResurrected runs.
            if(AbstractDungeon.getCurrRoom() instanceof RestRoom && AbstractDungeon.getCurrRoom().phase != AbstractRoom.RoomPhase.COMBAT && AbstractDungeon.player.hasRelic(ID)) {
                AbstractDungeon.player.getRelic(ID).usedUp = true;
                ((RestRoom) AbstractDungeon.getCurrRoom()).campfireUI.reopen();
                // Returning here skips the original OnResurrected body. The campfire UI is
                // reopened just before, so the player is brought back to the campfire options.
                return SpireReturn.Return();
            }
            return SpireReturn.Continue();
        }
    }


    @Override
    public void onResurrectAlly(P2PPlayer player) {
        super.onResurrectAlly(player);
        // Integer division: an ally with 75 max HP is healed by 37.
        player.heal(player.maxHP / 2);
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
