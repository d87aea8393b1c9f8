/*
 * Relic that, at the start of each turn, queues a GoldenFlamePower on every monster in the current
 * room that does not already have it, with the local player as the source.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.powers.GoldenFlamePower;
import fendeVel.util.TextureLoader;

public class GoldenFlame extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("GoldenFlame");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("GoldenFlame.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("GoldenFlame.png"));

    public GoldenFlame() {
        super(ID, IMG, OUTLINE, RelicTier.SPECIAL, LandingSound.MAGICAL);
    }

    @Override
    public void atTurnStart() {
        super.atTurnStart();
        // Indexed loop over the room's monster list; each monster without the power gets an
        // ApplyPowerAction at the bottom of the action queue.
        for (int i = 0; i < AbstractDungeon.getMonsters().monsters.size(); ++i) {
            AbstractMonster m = AbstractDungeon.getMonsters().monsters.get(i);
            // Monsters that already carry the power are skipped, so it is not applied again each
            // turn.
            if (!m.hasPower(GoldenFlamePower.POWER_ID)) {
                this.addToBot(new ApplyPowerAction(m, AbstractDungeon.player, new GoldenFlamePower(m, AbstractDungeon.player)));
            }
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
