/*
 * Defines a channelled orb that collects healing over the turns and hands it out across the
 * multiplayer party. At each end of turn it queues a gold flare, removes one debuff from each
 * player in the multiplayer player list, and adds its passive amount to its evoke amount. On evoke
 * it divides the collected evoke amount among those same players as healing, with integer
 * truncation, and gives each player one Artifact. Focus changes only the passive amount, and
 * updateDescription reapplies it, so every change to the amounts is followed by an
 * updateDescription call. Rendering cross-fades two texture layers shared by all instances under
 * the main image, then adds two additive glow copies.
 */
package fendeVel.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.actions.animations.VFXAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.orbs.Dark;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.ArtifactPower;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbPassiveEffect;
import com.megacrit.cardcrawl.vfx.combat.OrbFlareEffect;

import java.util.ArrayList;
import java.util.Random;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.entities.NetworkPower;
import spireTogether.ui.animations.FadeInOutAnimation;
import spireTogether.util.Reflection;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.effects.PurifiedOrbActivateEffect;

public class PurifiedOrb extends CustomOrb {
    public static final String ORB_ID = FendeVel.makeID("PurifiedOrb");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;
    /**
     * Starting passive and evoke values for the CustomOrb constructor; after that the evoke value
     * grows each turn by the passive value.
     */
    private static final int PASSIVE_AMOUNT = 3;
    private static final int EVOKE_AMOUNT = 1;
    /**
     * Seconds until the next passive particle spawns; the first one comes after about a second,
     * and later gaps are random between vfxIntervalMin and vfxIntervalMax.
     */
    private float vfxTimer = 1.0f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;
    /**
     * Static: the layers are loaded once, by the first constructor, and the fade animation is
     * reassigned by every constructor, so all instances share a single one.
     */
    private static Texture layer1, layer2;
    private static FadeInOutAnimation anim;

    public PurifiedOrb() {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT, DESCRIPTIONS[1], DESCRIPTIONS[3], FendeVel.makeOrbPath("purified_orb.png"));
        if (layer1 == null) layer1 = ImageMaster.loadImage(FendeVel.makeOrbPath("purified_orb_l1.png"));
        if (layer2 == null) layer2 = ImageMaster.loadImage(FendeVel.makeOrbPath("purified_orb_l2.png"));
        anim = new FadeInOutAnimation(1.0f, false);
        anim.setSpeed(0.005f);
        updateDescription();
        // A random starting rotation keeps several of these orbs from spinning in step.
        this.angle = MathUtils.random(360.0F);
        this.channelAnimTimer = 0.5F;
    }

    /**
     * Replaces a Dark orb in place: it takes over that orb's current amounts, its position and
     * target, and its hitbox object itself rather than a copy.
     */
    public PurifiedOrb(Dark dOrb) {
        this();
        evokeAmount = dOrb.evokeAmount;
        passiveAmount = dOrb.passiveAmount;
        this.baseEvokeAmount = 6;
        basePassiveAmount = 6;
        // This call runs applyFocus, which rebuilds passiveAmount from the new base of 6, so the
        // passive value copied from the Dark orb is discarded while its evoke value stays; e.g.
        // Dark evoke 14 with Focus 2 gives passive 8 and evoke 14.
        updateDescription();
        cX = dOrb.cX;
        cY = dOrb.cY;
        tX = dOrb.tX;
        tY = dOrb.tY;
        hb = dOrb.hb;
    }

    /**
     * The evoke figure in the text is the per-player share that onEvoke uses; e.g. evokeAmount 7
     * with 3 players shows (int)(7/3f) = 2. An empty player list counts as one player, so the
     * share is then the whole amount and there is no division by zero.
     */
    public void updateDescription() {
        applyFocus();
        ArrayList<P2PPlayer> pList = SpireHelp.Multiplayer.Players.GetPlayers(true, true);
        Integer pListSize = pList.size();
        if (pListSize == 0) {
            pListSize = 1;
        }
        description = DESCRIPTIONS[0] + passiveAmount + DESCRIPTIONS[1] + DESCRIPTIONS[2] + (int) (((float) evokeAmount) / pListSize) + DESCRIPTIONS[3];
    }

    /**
     * Negative Focus is clamped so the passive never drops below 0; e.g. base 3 with Focus -5
     * gives 0. Only the passive value is affected, never the evoke value.
     */
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player.getPower("Focus");
        if (power != null) {
            passiveAmount = Math.max(0, basePassiveAmount + power.amount);
        } else {
            passiveAmount = basePassiveAmount;
        }
    }

    /**
     * Uses the same share calculation as updateDescription, so the healing matches the description
     * text; any remainder is dropped, e.g. 7 split among 3 players heals 2 each and the leftover 1
     * is lost. If the list is empty, nobody is healed.
     */
    public void onEvoke() {
        ArrayList<P2PPlayer> pList = SpireHelp.Multiplayer.Players.GetPlayers(true, true);
        Integer pListSize = pList.size();
        if (pListSize == 0) {
            pListSize = 1;
        }
        Integer healAmount = (int) (((float) evokeAmount) / pListSize);
        for (P2PPlayer p : pList) {
            p.heal(healAmount);
            p.addPower(new ArtifactPower(null, 1));
        }
    }

    /**
     * The frost flare's fields named color and color2 are set by reflection to gold and white; the
     * flare is then queued at the bottom so it plays after the actions already queued.
     */
    public void onEndOfTurn() {
        OrbFlareEffect gFlare = new OrbFlareEffect(this, OrbFlareEffect.OrbFlareColor.FROST);
        Reflection.setFieldValue("color", gFlare, Color.GOLD.cpy());
        Reflection.setFieldValue("color2", gFlare, Color.WHITE.cpy());
        AbstractDungeon.actionManager.addToBottom(new VFXAction(gFlare, 0.1F));
        for (P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
            for (NetworkPower pow : p.powers) {
                AbstractPower rPow = pow.ToStandard();
                if (rPow != null && rPow.type == AbstractPower.PowerType.DEBUFF) {
                    p.removePower(rPow.ID);
                    // Stops after the first debuff, so each player loses at most one debuff per
                    // turn.
                    break;
                }
            }
        }

        // Adds the Focus-adjusted passive value; e.g. evoke 1 with passive 3 becomes 4 after one
        // turn and 7 after two.
        evokeAmount += passiveAmount;
        updateDescription();
    }

    /**
     * Spins the orb at 20 degrees per second. When the countdown expires, it spawns a Dark-orb
     * particle tinted pale yellow by reflection and picks a new random interval.
     */
    public void updateAnimation() {
        super.updateAnimation();
        anim.update();
        this.angle += Gdx.graphics.getDeltaTime() * 20.0f;
        this.vfxTimer -= Gdx.graphics.getDeltaTime();
        if (this.vfxTimer < 0.0F) {
            DarkOrbPassiveEffect dope = new DarkOrbPassiveEffect(this.cX, this.cY);
            Reflection.setFieldValue("color", dope, new Color(MathUtils.random(0.8f, 1.0f), MathUtils.random(0.8f, 1.0f), 0.6F, 0.01f));
            AbstractDungeon.effectList.add(dope);
            this.vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
        }
    }

    /**
     * Draws in this order: layer1 at the fade alpha and layer2 at one minus that alpha, so the two
     * cross-fade; then the main image tinted with c; then two additive copies at 1.2x and 1.5x
     * scale that turn more slowly. The origin is half of the 128-pixel image, so rotation happens
     * around the center.
     */
    public void render(SpriteBatch sb) {
        Float halfImg = 64.0f, fullImg = 128.0f;
        Integer fFullImg = 128;
        float lAlpha = anim.GetAlpha();
        sb.setColor(new Color(1F, 1F, 1F, lAlpha));
        sb.draw(layer1, this.cX - halfImg, this.cY - halfImg + bobEffect.y, halfImg, halfImg, fullImg, fullImg, scale, scale, angle, 0, 0, fFullImg, fFullImg, false, false);
        sb.setColor(new Color(1F, 1F, 1F, 1 - lAlpha));
        sb.draw(layer2, this.cX - halfImg, this.cY - halfImg + bobEffect.y, halfImg, halfImg, fullImg, fullImg, scale, scale, angle, 0, 0, fFullImg, fFullImg, false, false);
        sb.setColor(c);
        sb.draw(img, this.cX - halfImg, this.cY - halfImg + bobEffect.y, halfImg, halfImg, fullImg, fullImg, scale, scale, angle, 0, 0, fFullImg, fFullImg, false, false);
        // The glow copies get one third of the orb's own alpha, so they fade along with it.
        this.shineColor.a = this.c.a / 3.0F;
        sb.setColor(this.shineColor);
        sb.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        sb.draw(this.img, this.cX - halfImg, this.cY - halfImg + bobEffect.y, halfImg, halfImg, fullImg, fullImg, scale * 1.2F, scale * 1.2F, angle / 1.2F, 0, 0, fFullImg, fFullImg, false, false);
        sb.draw(this.img, this.cX - halfImg, this.cY - halfImg + bobEffect.y, halfImg, halfImg, fullImg, fullImg, scale * 1.5F, scale * 1.5F, angle / 1.4F, 0, 0, fFullImg, fFullImg, false, false);
        // Puts back standard alpha blending; otherwise the text, the hitbox and everything drawn
        // later would stay additive.
        sb.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        this.renderText(sb);
        this.hb.render(sb);
    }

    protected void renderText(SpriteBatch sb) {
        // Shows the whole evoke total, not the per-player share, in a fixed light gold; the
        // passive value goes 24 scaled units higher, in the orb's color c.
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(evokeAmount), this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET - 4.0F * Settings.scale, Color.valueOf("FFDB99"), fontScale);
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(passiveAmount), this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET + 20.0F * Settings.scale, c, this.fontScale);
    }

    public void triggerEvokeAnimation() {
        AbstractDungeon.effectsQueue.add(new PurifiedOrbActivateEffect(cX, cY));
    }

    @Override
    public void playChannelSFX() {
        // nextInt(3)+1 picks one of the sound keys HEAL_1 to HEAL_3 at random.
        CardCrawlGame.sound.play("HEAL_" + String.valueOf(new Random().nextInt(3) + 1), 0.1F);
    }

    /**
     * The copy starts from the base amounts; the evoke value built up so far is not carried over.
     */
    public AbstractOrb makeCopy() {
        return new PurifiedOrb();
    }
}
