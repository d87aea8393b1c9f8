/*
 * An uncommon multiplayer relic that, at the start of each battle, gives the local player Momentum
 * equal to the number of other connected players. In a game with no other players it does nothing
 * at all.
 */
package bradaVex.relics;

import basemod.BaseMod;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.RelicAboveCreatureAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;

import spireTogether.network.P2P.P2PManager;
import spireTogether.relics.CustomMultiplayerRelic;

import theUnchainedMod.powers.MomentumPower;

import bradaVex.BradaVex;
import bradaVex.util.TextureLoader;

public class SteampunkThruster extends CustomMultiplayerRelic {
    public static final String ID = BradaVex.makeID(SteampunkThruster.class.getSimpleName());
    private static final Texture IMG = TextureLoader.getTexture(BradaVex.makeRelicPath("SteampunkThruster.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(BradaVex.makeRelicOutlinePath("SteampunkThruster.png"));

    public SteampunkThruster() {
        super(ID, IMG,OUTLINE, RelicTier.UNCOMMON, LandingSound.FLAT);
        this.tips.add(new PowerTip(BaseMod.getKeywordTitle(DESCRIPTIONS[1].toLowerCase()), BaseMod.getKeywordDescription(DESCRIPTIONS[1].toLowerCase())));
    }

    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
    @Override
    public void atBattleStart(){
        // With no other players the method returns before the flash, so a solo game shows no
        // effect either.
        if (P2PManager.GetPlayerCountWithoutSelf() == 0) {
            return;
        }
        this.flash();
        // The player count is read again here, so with 3 other players the player gets 3 Momentum.
        // The power is queued at the bottom of the action queue.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new MomentumPower(AbstractDungeon.player, P2PManager.GetPlayerCountWithoutSelf())));
        // addToTop puts the relic's visual cue ahead of actions already queued, including the
        // power queued just above.
        addToTop(new RelicAboveCreatureAction(AbstractDungeon.player, this));
    }
}
