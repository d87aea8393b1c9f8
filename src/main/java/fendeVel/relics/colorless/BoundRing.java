/*
 * Relic that moves a hit that would kill the holder onto the player with the highest HP.
 * onAttackedToChangeDamage tests lethality against current HP plus block and picks the highest-HP
 * player from GetPlayers(true, true). If that player survives the raw output, it deals the hit to
 * them and returns 0, so the holder takes nothing.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class BoundRing extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("BoundRing");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("BoundRing.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("BoundRing.png"));

    public BoundRing() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        // Lethal means damage at least current HP plus block; for example, with 30 HP and 5 block
        // this triggers on 35 damage or more.
        if(damageAmount >= AbstractDungeon.player.currentHealth + AbstractDungeon.player.currentBlock) {
            P2PPlayer highestHPPlayer = null;
            for(P2PPlayer p : GetPlayers(true, true)) {
                // Strict less-than keeps the first player found when HP is tied.
                if(highestHPPlayer == null || highestHPPlayer.HP < p.HP) {
                    highestHPPlayer = p;
                }
            }

            // The hit is redirected only when info.output is below that player's HP; otherwise the
            // original damageAmount passes through unchanged.
            if(highestHPPlayer != null && info.output < highestHPPlayer.HP) {
                highestHPPlayer.damage(info);
                flash();
                return 0;
            }
        }
        return damageAmount;
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
