/*
 * Defines a channelled orb that does nothing at turn start. When evoked, it queues as many
 * random-enemy hits as its passive amount, and each hit deals that same amount as THORNS damage,
 * so the total grows with the square of the amount. Focus handling is left entirely to the parent,
 * unlike the fixed passive in FortressOrb. The evoke amount is handed to the parent, but onEvoke
 * never reads it. Visuals reuse the dark orb effects, with puffs on a random timer.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.actions.utility.SFXAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbPassiveEffect;

import velbezo.VelbeZoMod;

public class Meteor extends CustomOrb {
    public static final String ORB_ID = VelbeZoMod.makeID(Meteor.class.getSimpleName());

    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;

    private static final int PASSIVE_AMOUNT = 1;
    private static final int EVOKE_AMOUNT = 1;

    private float vfxTimer = 1.0f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    private static final float ORB_WAVY_DIST = 0.04f;
    private static final float PI_4 = 12.566371f;

    private static int EvokedCannonballs;

    public Meteor() {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT, DESCRIPTIONS[1], DESCRIPTIONS[3], "velbezo/orbs/Meteor.png");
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
        // The passive amount appears twice, as the hit count and as the damage per hit. With
        // passive 2 the text is DESCRIPTIONS[0] + "2" + DESCRIPTIONS[1] + "2" + DESCRIPTIONS[2].
        description = DESCRIPTIONS[0] + this.passiveAmount + DESCRIPTIONS[1] + this.passiveAmount + DESCRIPTIONS[2];
    }

    @Override
    public void applyFocus() {
        // Nothing is overridden after the parent runs, so the parent's passiveAmount is what
        // onEvoke uses for both the count and the damage.
        super.applyFocus();
    }

    @Override
    public void onStartOfTurn() {}

    @Override
    public void updateAnimation() {
        super.updateAnimation();
        this.angle += Gdx.graphics.getDeltaTime() * 45.0f;
        this.vfxTimer -= Gdx.graphics.getDeltaTime();
        // Fires once the countdown goes negative, then re-rolls a gap of 0.1 to 0.4 seconds, so
        // puffs come at irregular intervals.
        if (this.vfxTimer < 0.0f) {
            AbstractDungeon.effectList.add(new DarkOrbPassiveEffect(this.cX, this.cY));
            this.vfxTimer = MathUtils.random(this.vfxIntervalMin, this.vfxIntervalMax);
        }
    }

    @Override
    public void triggerEvokeAnimation() {
        AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(this.cX, this.cY));
    }

    @Override
    public void playChannelSFX() {
        CardCrawlGame.sound.play("ATTACK_FIRE", 0.1F);
    }

    @Override
    public AbstractOrb makeCopy() {
        return new Meteor();
    }

    @Override
    public void onEvoke() {
        // A passive amount of zero or less queues no hits, but the sound below is still queued.
        if (this.passiveAmount > 0) {
            //One hit on a random enemy per point of passive amount
            int Loops = this.passiveAmount;
            while (Loops > 0) {
                // Each hit rolls its own living target when it lands, so one enemy can take several
                // hits.
                // The damage is passed as a raw THORNS DamageInfo rather than an attack from the
                // player.
                AbstractDungeon.actionManager.addToBottom(new DamageRandomEnemyAction(new DamageInfo(AbstractDungeon.player, this.passiveAmount, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.NONE));
                Loops--;
            }
        }
        // Queued after every hit, so it plays only once all the hits have resolved.
        AbstractDungeon.actionManager.addToBottom(new SFXAction("ATTACK_FLAME_BARRIER"));
    }
}
