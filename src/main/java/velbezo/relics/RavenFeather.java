/*
 * Revives the local player after a combat won while they were already dead, in a SpireTogether
 * session. atBattleStart records whether the player entered combat dead and lights the relic only
 * in that case. onVictory resurrects them with 7 HP if they are still dead. A player who dies
 * partway through a combat does not qualify, because the flag is set only at battle start.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.RelicStrings;

import velbezo.VelbeZoMod;

import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

public class RavenFeather extends BaseRelic {

    private static final String NAME = "RavenFeather";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);
    private static final RelicTier RARITY = RelicTier.RARE;
    private static final LandingSound SOUND = LandingSound.MAGICAL;

    /**
     * Set only in atBattleStart and consumed in onVictory; it is the link between the two hooks.
     */
    private boolean StartedCombatDead = false;

    public RavenFeather() {
        super(ID, NAME, RARITY, SOUND);
    }

    @Override
    public void atBattleStart() {
        super.atBattleStart();
        if(SpireTogetherMod.isConnected) {
            P2PPlayer player = P2PManager.GetSelf();

            // Grayscale marks the relic as inactive: it stays lit only when the player entered
            // combat already dead.
            if (player.IsTechnicallyDead()) {
                StartedCombatDead = true;
                grayscale = false;
            } else {
                StartedCombatDead = false;
                grayscale = true;
            }
        }
        else{
            // Without a connection the flag is cleared, but grayscale is left as it was.
            StartedCombatDead = false;
        }
    }

    @Override
    public void onVictory() {
        super.onVictory();

        if(SpireTogetherMod.isConnected && StartedCombatDead) {
            P2PPlayer player = P2PManager.GetSelf();

            // The second death check skips the revive if the player came back some other way
            // during the combat.
            if(player.IsTechnicallyDead()) {
                // After reviving, the flag is cleared and the relic is grayed, so it cannot fire
                // again until the next battle starts with the player dead.
                player.resurrect(7);
                StartedCombatDead = false;
                grayscale = true;
            }
        }
    }

    public void update()
    {
        super.update();
    }


    public String getUpdatedDescription()
    {
        return DESCRIPTIONS[0];
    }
}
