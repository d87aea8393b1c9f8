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
        // Nothing happens when no energy is left at end of turn.
        if (EnergyPanel.getCurrentEnergy() > 0){
            P2PPlayer rand = GetRandomPlayer(true, true);
            if (rand != null){
                // The heal uses the player's per-turn energy, not the energy left over. With 3 per
                // turn and 1 left, the heal is 3 and 1 energy is lost.
                rand.heal(AbstractDungeon.player.energy.energy);
                flash();
                // All leftover energy is spent, but only when a player was found to heal.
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
