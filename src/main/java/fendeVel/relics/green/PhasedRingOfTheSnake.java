/*
 * A green boss relic that stands in for Ring of the Snake. It can spawn only while the player
 * holds that relic, and equipping it queues the old relic's removal. In combat a counter is reset
 * at battle start, and the relic uses it to draw one extra card after the normal draw on
 * alternating turns.
 */
package fendeVel.relics.green;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import dLib.util.PersistentActionManager;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.actions.RemoveRelicAction;
import fendeVel.util.TextureLoader;

public class PhasedRingOfTheSnake extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("PhasedRingOfTheSnake");

    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("PhasedRingOfTheSnake.png"));

    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("PhasedRingOfTheSnake.png"));

    /**
     * This counter only ever holds 0 or 1 between turns, and a value of 1 right after incrementing
     * means this turn gets the extra draw.
     */
    private int turncount = 0;

    public PhasedRingOfTheSnake() {
        super(ID, IMG, OUTLINE, RelicTier.BOSS, LandingSound.MAGICAL);
        global = true;
    }

    public void onEquip() {
        super.onEquip();
        // The removal is not done directly but pushed to the top of this mod's persistent action
        // manager. The relic to drop is named by its game ID string.
        PersistentActionManager.get(FendeVel.getModID()).addToTop(new RemoveRelicAction("Ring of the Snake"));

    }
    public void atBattleStartPreDraw() {
        flash();
        // Resetting at every battle start makes the first turn of each combat an extra-draw turn.
        turncount = 0;
    }

    // Draws an extra card every other turn
    @Override
    public void atTurnStartPostDraw() {
        // Trace: turn 1 goes 0→1 and draws; turn 2 goes 1→2, draws nothing and resets to 0; turn 3
        // draws again. So turns 1, 3, 5 and so on get the extra card.
        turncount++;
        if (turncount == 1) {
            AbstractDungeon.player.draw();
        } else {
            turncount = 0;
        }
    }

    @Override
    public boolean canSpawn() {
        // Offering this relic depends on already holding the relic it replaces.
        return AbstractDungeon.player.hasRelic("Ring of the Snake");
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.GREEN;
    }
}
