/*
 * Relic that grants one extra energy on the next energy recharge if no player returned by
 * GetPlayers(true, true) has energy left when the turn ends. onPlayerEndTurn sets the shared
 * gainEnergy flag and onEnergyRecharge reads it, so the end-turn check has to run before the
 * following recharge.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class Alembic extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("Alembic");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("Alembic.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("Alembic.png"));

    public Alembic() {
        super(ID, IMG, OUTLINE, RelicTier.UNCOMMON, LandingSound.MAGICAL);
    }

    /**
     * Set only by onPlayerEndTurn; it keeps its last value until the next end of turn.
     */
    public boolean gainEnergy = false;

    @Override
    public void onEnergyRecharge() {
        super.onEnergyRecharge();
        if(gainEnergy) AbstractDungeon.player.gainEnergy(1);
        // flash() runs on every recharge, even when no energy is gained.
        flash();
    }

    @Override
    public void onPlayerEndTurn() {
        super.onPlayerEndTurn();
        // The first player found with energy above zero clears the flag and ends the scan; the
        // flag is set only when every player has zero.
        for(P2PPlayer p : GetPlayers(true, true)) {
            if(p.energy > 0){
                gainEnergy = false;
                return;
            }
        }
        gainEnergy = true;
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
