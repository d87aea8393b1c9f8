/*
 * The relic's only logic is a spawn rule. It can appear only if the base rule allows it and at
 * least one player from GetPlayers(true, true) plays the Watcher class.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class ProtectiveRune extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("ProtectiveRune");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("ProtectiveRune.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("ProtectiveRune.png"));

    public ProtectiveRune()
    {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    @Override
    public boolean canSpawn() {
        // The base check comes first, so its refusal wins even when a Watcher is present.
        if (!super.canSpawn()) return false;

        // Only spawns when a Watcher is among the players
        ArrayList<P2PPlayer> players = GetPlayers(true, true);
        for (P2PPlayer p : players){
            if (p.playerClass == AbstractPlayer.PlayerClass.WATCHER) return true;
        }

        // An empty player list also ends here, so the relic cannot spawn.
        return false;
    }
}
