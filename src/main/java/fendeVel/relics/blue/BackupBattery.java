/*
 * A blue relic that gives back 1 energy the first time in a turn that onFFLostEnergy fires. usedUp
 * works as a once-per-turn latch, and atTurnStart clears it.
 */
package fendeVel.relics.blue;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.GainEnergyAction;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class BackupBattery extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("BackupBattery");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("BackupBattery.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("BackupBattery.png"));

    public BackupBattery() {
        super(ID, IMG, OUTLINE, RelicTier.UNCOMMON, LandingSound.SOLID);
    }

    @Override
    public void onFFLostEnergy(P2PPlayer source, Integer amount) {
        super.onFFLostEnergy(source, amount);
        // A second energy loss in the same turn finds usedUp set and gets nothing back.
        if (!usedUp){
            usedUp = true;
            flash();
            // The refund is always 1, whatever amount was lost.
            addToBot(new GainEnergyAction(1));
        }
    }

    @Override
    public void atTurnStart() {
        super.atTurnStart();
        usedUp = false;
    }

    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.BLUE;
    }
}
