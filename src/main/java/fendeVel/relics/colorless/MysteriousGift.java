/*
 * A trade turns this common relic into a random rare relic. The swap is done by a ModTheSpire
 * postfix on the multiplayer callback that builds the list of relics being received. The relic
 * itself has no combat hooks.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/*
* When received in a trade, turns into a random rare relic.
* */
public class MysteriousGift extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("MysteriousGift");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("MysteriousGift.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("MysteriousGift.png"));

    public MysteriousGift()
    {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
    }


    @SpirePatch2(clz = P2PCallbacks.class, method = "OnTradeToModifyReceivingRelics")
    public static class EffectPatcher
    {
        /**
         * The postfix takes the list the callback returned and replaces, by index, each entry that
         * is a MysteriousGift with AbstractDungeon.returnRandomRelic(RARE). Other entries keep
         * their positions. Example: [A, Gift, B] becomes [A, R, B]. An empty list passes through
         * unchanged, and returning the list makes it the callback's result.
         */
        public static ArrayList<AbstractRelic> Postfix(ArrayList<AbstractRelic> __result)
        {
            for (int i = 0; i < __result.size(); i++)
            {
                if (__result.get(i) instanceof MysteriousGift)
                    __result.set(i, AbstractDungeon.returnRandomRelic(RelicTier.RARE));
            }

            return __result;
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
