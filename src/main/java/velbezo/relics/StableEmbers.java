/*
 * Puts the player into CombustionStance at the start of every combat by queuing a stance change at
 * the bottom of the action queue.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;

import velbezo.VelbeZoMod;
import velbezo.stances.CombustionStance;

public class StableEmbers extends BaseRelic
{

    private static final String NAME = "StableEmbers";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static final RelicTier RARITY = RelicTier.BOSS;
    private static final LandingSound SOUND = LandingSound.MAGICAL;
    public StableEmbers() {
        super(ID, NAME, RARITY, SOUND);
    }

    public void atBattleStart()
    {
        super.atBattleStart();
        // Being queued at the bottom, the change runs after actions already queued by earlier
        // battle-start hooks.
        addToBot(new ChangeStanceAction(new CombustionStance()));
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
