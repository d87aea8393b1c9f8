/*
 * A purple boss relic that replaces the relic with ID PureWater: it spawns only while PureWater is
 * held and queues PureWater's removal when equipped. In combat it flashes at battle start. On turn
 * 2, after drawing, it shows its icon over the player and puts one Miracle into the hand.
 */
package fendeVel.relics.purple;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.actions.common.RelicAboveCreatureAction;
import com.megacrit.cardcrawl.cards.tempCards.Miracle;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import dLib.util.PersistentActionManager;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.actions.RemoveRelicAction;
import fendeVel.util.TextureLoader;

public class PhasedPureWater extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("PhasedPureWater");

    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("PhasedPureWater.png"));

    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("PhasedPureWater.png"));

    public PhasedPureWater() {
        super(ID, IMG, OUTLINE, RelicTier.BOSS, LandingSound.MAGICAL);
        global = true;
    }

    public void onEquip() {
        super.onEquip();
        // Removal is queued at the top of this mod's persistent action manager instead of being
        // done inline, and it targets the PureWater ID.
        PersistentActionManager.get(FendeVel.getModID()).addToTop(new RemoveRelicAction("PureWater"));
    }
    public void atBattleStartPreDraw() {
        flash();
    }

    @Override
    public void atTurnStartPostDraw() {
        super.atTurnStartPostDraw();
        // Only the turn counter value 2 matches. Turn 1 and every turn from 3 on add nothing, so
        // the Miracle comes once, and only if the combat lasts into turn 2.
        if (GameActionManager.turn == 2) {
            // Both actions are appended to the bottom in order, so the icon pops above the player
            // just before the card is added.
            addToBot(new RelicAboveCreatureAction(AbstractDungeon.player, this));
            addToBot(new MakeTempCardInHandAction(new Miracle(), 1, false));

        }
    }

    @Override
    public boolean canSpawn() {
        // Offering this relic depends on already holding PureWater.
        return AbstractDungeon.player.hasRelic("PureWater");
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.PURPLE;
    }
}
