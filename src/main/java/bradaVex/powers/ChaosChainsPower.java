/*
 * A stacking buff that, at each turn start, queues amount ApplyPowerActions. Each action gives the
 * owner a newly built helper chain, applied by the owner. getConstructorParams lists owner, source
 * and amount in constructor order, so the host can rebuild this power on another client.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.powers.CustomMultiplayerPower;

import theUnchainedMod.util.TextureLoader;

import bradaVex.BradaVex;
import bradaVex.util.UtilityClass;

/**
 * At the start of each turn the owner gains amount random helper chains
 * (UtilityClass.GetRandomHelperChain); like every chain, they end with that turn.
 */
public class ChaosChainsPower extends CustomMultiplayerPower {
    public static final String POWER_ID = BradaVex.makeID(ChaosChainsPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/ChaosChainsPower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/ChaosChainsPower_power128.png");

    /**
     * Passed on to every helper chain this power creates.
     */
    public AbstractCreature source;

    public ChaosChainsPower(final AbstractCreature owner, final AbstractCreature source, final int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        updateDescription();
    }

    @Override
    public void atStartOfTurn() {
        flash();
        // Each pass calls GetRandomHelperChain again, so amount 3 queues three separately built
        // chains. An amount of 0 or less queues none, although the icon still flashes.
        for (int i = 0; i < amount; i++) {
            addToBot(new ApplyPowerAction(owner, owner, UtilityClass.GetRandomHelperChain(owner, source)));
        }
    }

    /**
     * The order must match the constructor (owner, source, amount); a reordered array would not
     * fit the constructor when the power is rebuilt elsewhere.
     */
    public Object[] getConstructorParams() {
        return new Object[] {this.owner, this.source, this.amount};
    }

    @Override
    public void updateDescription() {
        // Example: amount 2 gives DESCRIPTIONS[0] + "2" + DESCRIPTIONS[1], so the strings entry
        // needs at least two parts.
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        return new ChaosChainsPower(owner, source, amount);
    }
}
