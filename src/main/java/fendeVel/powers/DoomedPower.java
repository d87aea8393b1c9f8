/*
 * A countless marker power whose one hook is onVictory: when the combat is won, it sets the
 * owner's HP to 0 and calls die(). It holds no turn count and never ticks down, so it stays until
 * victory or until something removes it.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/**
 * Put by DivineResurrection on a player it brings back: the owner dies when the combat is won. A
 * BUFF-type marker, so debuff removal (PurifiedOrb) and Artifact leave the price in place.
 */
public class DoomedPower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("DoomedPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("DoomedPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("DoomedPower32.png"));

    public DoomedPower(AbstractCreature owner) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        // amount -1 gives the power no number to show.
        this.amount = -1;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(DoomedPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(DoomedPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @Override
    public void onVictory() {
        // Straight to 0 HP: block, Buffer and the like do not stop it.
        owner.currentHealth = 0;
        // HP is zeroed before die() runs, so die() sees an owner already at 0.
        owner.die();
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() {
        // The copy keeps only the owner; there is no other state to carry.
        return new DoomedPower(owner);
    }
}
