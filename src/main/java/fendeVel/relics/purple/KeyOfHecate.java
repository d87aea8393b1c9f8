/*
 * A rare purple relic that takes the place of the relic with ID PureWater. It may spawn only while
 * that relic is held, and equipping it queues that relic's removal. During combat it flashes at
 * battle start. On turn 2, after the draw, it shows its icon above the player and adds one Miracle
 * to the hand.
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

public class KeyOfHecate extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("KeyOfHecate");

    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("HecateKey.png"));

    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("HecateKey.png"));

    public KeyOfHecate() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
        global = true;
    }

    public void onEquip() {
        super.onEquip();
        // Equipping happens outside combat, so the removal goes on the mod's persistent action manager.
        PersistentActionManager.get(FendeVel.getModID()).addToTop(new RemoveRelicAction("PureWater"));
    }
    public void atBattleStartPreDraw() {
        flash();
    }

    @Override
    public void atTurnStartPostDraw() {
        super.atTurnStartPostDraw();
        // Only the turn whose counter equals exactly 2 qualifies, so turns 1, 3 and later add
        // nothing. A combat that ends before turn 2 gives no Miracle.
        if (GameActionManager.turn == 2) {
            // Both actions go to the bottom of the queue in this order. The icon therefore appears
            // after any actions already pending and before the Miracle is created.
            addToBot(new RelicAboveCreatureAction(AbstractDungeon.player, this));
            // One Miracle is created per trigger. As a temporary card, it is made for this combat
            // rather than added to the deck.
            addToBot(new MakeTempCardInHandAction(new Miracle(), 1, false));

        }
    }

    @Override
    public boolean canSpawn() {
        // The relic is only offered to a player who still holds PureWater, the relic it replaces
        // and removes on equip.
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
