/*
 * A countless buff with no hooks: it overrides only the description and the copy, so holding it
 * changes nothing in play. amount is -1 and isTurnBased is false, so it shows no number and does
 * not wear off.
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
 * Nightshade's innate power. It only tells the player what Nightshade does; the form taking and the
 * class attacks live in Nightshade itself.
 */
public class ShadePower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("ShadePower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    public AbstractCreature source;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("ShadePower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("ShadePower32.png"));

    public ShadePower(AbstractCreature owner, AbstractCreature source) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = -1;
        this.source = source;
        // BUFF type, so effects that strip debuffs leave it in place.
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(ShadePower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(ShadePower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @Override
    public void updateDescription() {
        // The text is fixed; DESCRIPTIONS[0] is used alone since there is no number to insert.
        this.description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() {
        // The copy keeps owner and source, the only state the power has.
        return new ShadePower(owner, source);
    }
}
