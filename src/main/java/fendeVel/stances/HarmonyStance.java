/*
 * Defines a stance that plays the Divinity enter sound and a looping idle sound, flashes a green
 * border on entry, and keeps spawning aura particles around the player while active. The idle
 * loop's sound id is static, so every instance shares it. A value of -1 means no loop is playing,
 * and onEnterStance and stopIdleSfx keep that rule. The description text is set directly in
 * updateDescription rather than read from the loaded stance strings.
 */
package fendeVel.stances;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.StanceStrings;
import com.megacrit.cardcrawl.stances.AbstractStance;
import com.megacrit.cardcrawl.vfx.BorderFlashEffect;

import spireTogether.effects.AuraEffect;

public class HarmonyStance extends AbstractStance {
    public static final String STANCE_ID = "HARMONY";
    private static final StanceStrings stanceString;
    /**
     * Static, so a loop started by one instance can be stopped by another.
     */
    private static long sfxId;
    /**
     * Toggles on each particle spawn so the two aura colours alternate.
     */
    private boolean useSecondColour;

    public HarmonyStance() {
        this.useSecondColour = false;
        this.ID = STANCE_ID;
        this.name = "Harmony";
        this.updateDescription();
    }

    @Override
    public void updateAnimation() {
        particleTimer -= Gdx.graphics.getDeltaTime();
        if (particleTimer < 0.0F) {
            // The next particle spawns after a random 0.45 to 0.55 seconds.
            particleTimer = MathUtils.random(0.45F, 0.55F);
            // Alternate between the two aura colours
            if (!this.useSecondColour) {
                AbstractDungeon.effectsQueue.add(new AuraEffect(Color.valueOf("#C6FFCE00"), AbstractDungeon.player));
            } else {
                AbstractDungeon.effectsQueue.add(new AuraEffect(Color.valueOf("#FFB7F400"), AbstractDungeon.player));
            }

            this.useSecondColour = !this.useSecondColour;
        }
    }

    @Override
    public void atStartOfTurn() {
    }

    @Override
    public void updateDescription() {
        this.description = "At the start of your turn, give ALL allies 1 random buff. When you leave this stance, ALL allies lose all their debuffs,";
    }

    @Override
    public void onEnterStance() {
        // Stops any loop still recorded before starting a new one, so re-entering the stance does
        // not stack loops.
        if (sfxId != -1L) {
            this.stopIdleSfx();
        }
        CardCrawlGame.sound.play("STANCE_ENTER_DIVINITY");
        sfxId = CardCrawlGame.sound.playAndLoop("STANCE_LOOP_DIVINITY");
        AbstractDungeon.effectsQueue.add(new BorderFlashEffect(Color.valueOf("#C6FFCE44"), false));
    }

    @Override
    public void onExitStance() {
        this.stopIdleSfx();
    }

    @Override
    public void stopIdleSfx() {
        // Resetting to -1 after stopping makes repeated calls harmless and lets the next entry
        // start a fresh loop.
        if (sfxId != -1L) {
            CardCrawlGame.sound.stop("STANCE_LOOP_DIVINITY", sfxId);
            sfxId = -1L;
        }
    }

    static {
        // The stance strings come from the base game's Divinity entry.
        stanceString = CardCrawlGame.languagePack.getStanceString("Divinity");
        sfxId = -1L;
    }
}
