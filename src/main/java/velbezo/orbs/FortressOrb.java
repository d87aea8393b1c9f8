/*
 * Defines a channelled orb that gives the player block when evoked and does nothing at turn start.
 * Its passive amount ignores focus, because applyFocus resets it to the base value after the
 * parent runs. The constructor builds the description, and that call runs applyFocus first, so the
 * text shows the reset amount. Animation spins the orb and spawns dark puffs on a random timer. In
 * multiplayer, JuggernautProc broadcasts the passive amount to other players as a network message.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.actions.utility.SFXAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbPassiveEffect;

import velbezo.VelbeZoMod;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class FortressOrb extends CustomOrb {
    public static final String ORB_ID = VelbeZoMod.makeID(FortressOrb.class.getSimpleName());

    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;

    private static final int PASSIVE_AMOUNT = 1;
    private static final int EVOKE_AMOUNT = 4;

    /**
     * Seconds until the next passive puff. It starts at 1.0, so the first puff appears about a
     * second after creation, and is then re-rolled between vfxIntervalMin and vfxIntervalMax.
     */
    private float vfxTimer = 1.0f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    private static final float ORB_WAVY_DIST = 0.04f;
    private static final float PI_4 = 12.566371f;

    public FortressOrb() {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT, DESCRIPTIONS[1], DESCRIPTIONS[3], "velbezo/orbs/FortressOrb.png");
        updateDescription();
        angle = MathUtils.random(360.0F);
        channelAnimTimer = 0.5F;
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void updateDescription() {
        applyFocus();
        // With the defaults this yields DESCRIPTIONS[0] + "1" + DESCRIPTIONS[1] + DESCRIPTIONS[2]
        // + "4" + DESCRIPTIONS[3].
        description = DESCRIPTIONS[0] + this.passiveAmount + DESCRIPTIONS[1] + DESCRIPTIONS[2] + this.evokeAmount + DESCRIPTIONS[3];
    }

    @Override
    public void applyFocus() {
        super.applyFocus();
        // Overwrites whatever the parent computed for passiveAmount, so focus never changes it.
        // evokeAmount keeps the parent's value.
        this.passiveAmount = this.basePassiveAmount;
    }

    @Override
    public void onStartOfTurn() {}

    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();
    }

    @Override
    public void updateAnimation() {
        super.updateAnimation();
        // Scaled by frame time, so the orb turns 45 degrees per second at any frame rate.
        this.angle += Gdx.graphics.getDeltaTime() * 45.0f;
        this.vfxTimer -= Gdx.graphics.getDeltaTime();
        if (this.vfxTimer < 0.0f) {
            AbstractDungeon.effectList.add(new DarkOrbPassiveEffect(this.cX, this.cY));
            this.vfxTimer = MathUtils.random(this.vfxIntervalMin, this.vfxIntervalMax);
        }
    }

    public void JuggernautProc() {
        // In single-player nothing is sent. In multiplayer each player from GetPlayers(true, true)
        // receives one message carrying the current passive amount.
        if (Vars.MultiCheck()) {
            //Proc Juggernaut on ALL Players
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                player.SendData(SkulRequests.FortressMsg(this.passiveAmount));
            }
        }
    }

    @Override
    public void triggerEvokeAnimation() {
        AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(this.cX, this.cY));
    }

    @Override
    public void playChannelSFX() {
        CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F);
    }

    @Override
    public AbstractOrb makeCopy() {
        return new FortressOrb();
    }

    @Override
    public void onEvoke() {
        // Both actions go to the bottom of the queue, behind anything already waiting, so the
        // block lands first and the sound follows.
        AbstractDungeon.actionManager.addToBottom(new GainBlockAction(AbstractDungeon.player, this.evokeAmount));
        AbstractDungeon.actionManager.addToBottom(new SFXAction("SKUL_BONE_FRAGMENTS", 0.9F));
    }
}
