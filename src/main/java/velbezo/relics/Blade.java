/*
 * At the end of the player's turn in a multiplayer session, picks a random player's entity and
 * gives it 10 FlameSpirits. If that entity is already in CombustionStance, a change to a new
 * CombustionStance is also queued on the local action manager.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.stances.CombustionStance;
import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class Blade extends BaseRelic
{
    private static final String NAME = "HeatBlade";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static final RelicTier RARITY = RelicTier.UNCOMMON;
    private static final LandingSound SOUND = LandingSound.FLAT;


    public Blade()
    {
        super(ID, NAME, RARITY, SOUND);
    }

    @Override
    public void onPlayerEndTurn()
    {
        super.onPlayerEndTurn();
        // Outside the multiplayer check, the relic does nothing at end of turn.
        if (Vars.MultiCheck()) {
            P2PPlayer p = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);

            CharacterEntity entity = p.GetEntity();

            // The stance test reads the chosen entity, but ChangeStanceAction goes onto the local
            // AbstractDungeon queue and so runs after the current queued actions.
            if (entity.stance.ID.equals(CombustionStance.STANCE_ID)) {
                AbstractDungeon.actionManager.addToBottom(new ChangeStanceAction(new CombustionStance()));
            }

            // The power is added to the entity directly rather than through a queued action, so it
            // lands immediately and before the queued stance change.
            entity.addPower(new FlameSpirits(entity, 10));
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
