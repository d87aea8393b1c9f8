/*
 * A buff with no stacks that serves as a marker: its presence on a creature is what the patch
 * checks. The class itself only supplies the name, the icons and a fixed description.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.powers.CustomMultiplayerPower;

import theUnchainedMod.util.TextureLoader;

import bradaVex.BradaVex;

/**
 * Buff without stacks: relayed damage the owner would take hits a random enemy instead
 * (ArcaneReversalPatch).
 */
public class ArcaneReversalPower extends CustomMultiplayerPower {
    public static final String POWER_ID = BradaVex.makeID(ArcaneReversalPower.class.getSimpleName());
    /**
     * This is read when the class is first loaded, so the Power strings must already be in the
     * language pack by then.
     */
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    /**
     * Loaded once per class and shared by all instances; each instance wraps them in its own atlas
     * regions.
     */
    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/ArcaneReversalPower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/ArcaneReversalPower_power128.png");

    /**
     * Kept so that makeCopy can pass it on. The power's own logic never reads it.
     */
    public AbstractCreature source;

    public ArcaneReversalPower(final AbstractCreature owner, final AbstractCreature source) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        updateDescription();
    }

    @Override
    public void updateDescription() {
        // Only the first entry is used, because there is no amount to show.
        this.description = DESCRIPTIONS[0];
    }

    public AbstractPower makeCopy() {
        // A copy has the same owner and source.
        return new ArcaneReversalPower(owner, source);
    }
}
