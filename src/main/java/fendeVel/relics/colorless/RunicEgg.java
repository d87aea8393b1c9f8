/*
 * Through the multiplayer hook that lets relics rewrite the incoming card list of a trade, every
 * card the holder receives is upgraded before it arrives.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.screens.trading.PreTradingScreen;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/*
*
* When you receive a card in a trade, upgrade it.
* */
public class RunicEgg extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("RunicEgg");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("RunicEgg.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("RunicEgg.png"));

    public RunicEgg()
    {
        super(ID, IMG, OUTLINE, RelicTier.UNCOMMON, LandingSound.MAGICAL);
    }

    @Override
    public ArrayList<AbstractCard> onTradeToModifyReceivingCards(P2PPlayer tradedPlayer, PreTradingScreen.TradeType tradingType, ArrayList<AbstractCard> receivingCards) {

        // Each card is upgraded in place, and the same list is returned, so count and order are
        // unchanged. The trade partner and trade type are not consulted, and an empty list comes
        // back as it was.
        for (AbstractCard c : receivingCards){
            c.upgrade();
        }

        return receivingCards;
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
