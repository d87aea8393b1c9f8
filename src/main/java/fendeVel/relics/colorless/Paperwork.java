/*
 * This non-tradable relic lets the holder trade again once per room. Entering a room clears
 * usedUp. A postfix on TradeOption.update then waits for the option to become unusable. The first
 * time that happens in the room, it clears TradeOption.alreadyTraded, marks the relic used, and
 * tells the other players the holder's trade status is idle again.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import spireTogether.campfireOptions.TradeOption;
import spireTogether.network.P2P.P2PMessageSender;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class Paperwork extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("Paperwork");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("Paperwork.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("Paperwork.png"));

    public Paperwork()
    {
        super(ID, IMG, OUTLINE, RelicTier.UNCOMMON, LandingSound.MAGICAL);
        canTrade = false;
    }

    @Override
    public void onEnterRoom(AbstractRoom room) {
        super.onEnterRoom(room);

        // This is the only place usedUp is cleared, which gives one reset per room.
        usedUp = false;
    }

    // Once per room, re-enables trading after a trade has been done
    @SpirePatch(clz = TradeOption.class, method = "update")
    public static class TradeOptionPatcher
    {
        public static void Postfix(TradeOption __instance)
        {
            if (AbstractDungeon.player.hasRelic(ID))
            {
                // The cast is sound because hasRelic(ID) just confirmed that a relic with this ID
                // is held.
                Paperwork paper = (Paperwork) AbstractDungeon.player.getRelic(ID);
                // It acts only after update has left the option unusable, and usedUp blocks a
                // second reset in the same room.
                if (!__instance.usable && !paper.usedUp){
                    TradeOption.alreadyTraded = false;
                    paper.flash();
                    paper.usedUp = true;

                    // Sending IDLE keeps the other clients in step with the locally cleared trade
                    // flag.
                    P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.IDLE);
                }
            }
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
