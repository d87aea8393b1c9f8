/*
 * A debuff counted in rounds. The power itself only ticks down at each end of round and shows the
 * count; the swap from damage to Block is done by the patch. With isTurnBased set, the amount is
 * treated as a duration rather than as stacks.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.powers.CustomMultiplayerPower;

import theUnchainedMod.util.TextureLoader;

import bradaVex.BradaVex;

/**
 * Debuff lasting amount rounds: while the owner holds it, the normal damage of its DamageActions
 * becomes Block on the target instead (SpaghettiArmsPatch).
 */
public class SpaghettiArmsPower extends CustomMultiplayerPower {
    public static final String POWER_ID = BradaVex.makeID(SpaghettiArmsPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/SpaghettiArmsPower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/SpaghettiArmsPower_power128.png");

    /**
     * Kept for copies and for the host's constructor parameters.
     */
    public AbstractCreature source;

    public SpaghettiArmsPower(final AbstractCreature owner, final AbstractCreature source, final int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;

        this.type = PowerType.DEBUFF;
        this.isTurnBased = true;

        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        updateDescription();
    }

    @Override
    public void atEndOfRound() {
        // The last stack removes the power.
        addToBot(new ReducePowerAction(owner, owner, this, 1));
    }

    /**
     * Listed in the constructor's order so the host can rebuild the power on another client.
     */
    public Object[] getConstructorParams() {
        return new Object[] {this.owner, this.source, this.amount};
    }

    @Override
    public void updateDescription() {
        // DESCRIPTIONS needs at least two entries, one on each side of the amount.
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        // A copy keeps the current amount, not the amount the power started with.
        return new SpaghettiArmsPower(owner, source, amount);
    }
}
