/*
 * On equip, this non-tradable shop relic gives every player from GetEmbarkedPlayers a random shop
 * relic. usedUp works as a skip flag: if it is already set at equip time, nothing is granted and
 * the flag is cleared instead.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class PartyBag extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("PartyBag");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("PartyBag.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("PartyBag.png"));

    public PartyBag()
    {
        super(ID, IMG, OUTLINE, RelicTier.SHOP, LandingSound.MAGICAL);
        canTrade = false;
    }

    @Override
    public void onEquip() {
        // Gives every embarked player a random shop relic
        if (!usedUp){

            ArrayList<P2PPlayer> players = GetEmbarkedPlayers();
            for (P2PPlayer p : players){
                p.addRandomRelic(RelicTier.SHOP);
                // flash is called once per player, so with three players it flashes three times.
                flash();
            }
        }
        else{
            // Clearing the flag means only this equip is skipped, and the next equip grants again.
            usedUp = false;
        }
    }


    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
