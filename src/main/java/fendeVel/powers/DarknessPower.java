/*
 * A turn-counting debuff whose effects are all visual: renderIcons paints a full-screen overlay,
 * and two ModTheSpire prefix patches skip the monsters' intent and damage drawing. Both patches
 * ask inDarkness(), which checks the local player alone, so the intent hiding keys only on the
 * local player holding the power. The count drops by one at each end of the player's turn; when it
 * reaches zero, the ReducePowerAction removes the power and the view returns.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;
import fendeVel.util.UIElements;

/**
 * Debuff Nightshade gives the player when it takes on a form: the screen is darkened and no enemy
 * intent is shown. It lasts amount of the player's turns, one spent at the end of each.
 */
public class DarknessPower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("DarknessPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    public AbstractCreature source;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("DarknessPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("DarknessPower32.png"));

    public DarknessPower(AbstractCreature owner, AbstractCreature source, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;
        this.type = AbstractPower.PowerType.DEBUFF;
        isTurnBased = true;
        this.region128 = new TextureAtlas.AtlasRegion(DarknessPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(DarknessPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        // Applied during the monsters' turn, so it lasts through the player's next turn.
        if (isPlayer) {
            // Example: applied with 1 during the monsters' turn, it stays through the player's
            // next turn and drops to 0 at that turn's end, which removes it; the monsters' own end
            // of turn passes isPlayer false and changes nothing.
            addToBot(new ReducePowerAction(owner, owner, this, 1));
        }
    }

    @Override
    public void renderIcons(SpriteBatch sb, float x, float y, Color c) {
        // The overlay covers the whole screen while the power is held, under the icon itself.
        sb.setColor(Color.WHITE);
        // The batch is set to white just before this, so the overlay is drawn untinted; it spans
        // the whole screen from 0,0 to Settings.WIDTH by Settings.HEIGHT, and drawing it before
        // super.renderIcons keeps the icon on top.
        sb.draw(UIElements.darknessOverlay, 0, 0, Settings.WIDTH, Settings.HEIGHT);
        super.renderIcons(sb, x, y, c);
    }

    /** True while the local player is in the dark. */
    private static boolean inDarkness() {
        // The null check covers times when no player exists, since both patches call this on every
        // intent render.
        return AbstractDungeon.player != null && AbstractDungeon.player.hasPower(POWER_ID);
    }

    /** Skips drawing a monster's intent icon while the player is in the dark. */
    @SpirePatch2(clz = AbstractMonster.class, method = "renderIntent")
    public static class HideIntentPatch {
        public static SpireReturn<Void> Prefix() {
            // SpireReturn.Return() ends renderIntent before its body runs; Continue() lets it run
            // as usual.
            return inDarkness() ? SpireReturn.Return() : SpireReturn.Continue();
        }
    }

    /** Skips drawing a monster's intent damage while the player is in the dark. */
    @SpirePatch2(clz = AbstractMonster.class, method = "renderDamageRange")
    public static class HideDamagePatch {
        public static SpireReturn<Void> Prefix() {
            return inDarkness() ? SpireReturn.Return() : SpireReturn.Continue();
        }
    }

    @Override
    public void updateDescription() {
        // Example: amount 2 yields DESCRIPTIONS[0], then "2", then DESCRIPTIONS[1].
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new DarknessPower(owner, source, amount);
    }
}
