/*
 * A shop relic that, at the end of the player's turn, turns leftover energy into healing for a
 * random player and then drains that energy.
 */
package fendeVel.relics.blue;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class RepairChip extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("RepairChip");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("RepairChip.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("RepairChip.png"));

    public RepairChip() {
        super(ID, IMG, OUTLINE, RelicTier.SHOP, LandingSound.CLINK);
    }

    @Override
    public void onPlayerEndTurn() {
        super.onPlayerEndTurn();
        // With 0 energy left, nothing happens and the relic does not flash.
        if (EnergyPanel.getCurrentEnergy() > 0){
            P2PPlayer rand = GetRandomPlayer(true, true);
            // If no player is returned, no heal happens and the leftover energy is kept.
            if (rand != null){
                // Heals by the energy left over: with 1 left, the heal is 1 and that 1 is lost.
                rand.heal(EnergyPanel.getCurrentEnergy());
                flash();
                // Energy is read again after the heal and all of it is removed. Example: 3 energy
                // left means the chosen player heals 3 and this player drops to 0.
                AbstractDungeon.player.loseEnergy(EnergyPanel.getCurrentEnergy());
            }
        }
    }


    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.BLUE;
    }
}
