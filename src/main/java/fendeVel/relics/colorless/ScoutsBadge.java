/*
 * At battle start, this shop relic queues 2 Weak on every monster in the current group, but only
 * when GetPlayers(true, false) returns an empty list. If that list holds anyone, the relic does
 * nothing for that battle.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.WeakPower;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class ScoutsBadge extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("ScoutsBadge");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("ScoutsBadge.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("ScoutsBadge.png"));

    public ScoutsBadge()
    {
        super(ID, IMG, OUTLINE, RelicTier.SHOP, LandingSound.MAGICAL);
    }

    @Override
    public void atBattleStart() {
        super.atBattleStart();

        // Only whether the list is empty matters; its contents are never read.
        ArrayList<P2PPlayer> players = GetPlayers(true, false);
        if (players.size() == 0){
            for (int i = 0; i < AbstractDungeon.getMonsters().monsters.size(); i++){
                AbstractMonster m = AbstractDungeon.getMonsters().monsters.get(i);
                // One action is queued at the bottom per monster, in group order, with the holder
                // as the source.
                addToBot(new ApplyPowerAction(m, AbstractDungeon.player, new WeakPower(m, 2, false)));
            }
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
