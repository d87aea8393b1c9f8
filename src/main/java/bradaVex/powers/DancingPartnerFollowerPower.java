/*
 * Defines a buff that records which player made its owner a dancing partner, and shows that
 * player's name and its stack amount in the description. It uses its own 48 and 128 pixel icons.
 * Unlike the leader power, it keeps the plain ID, so an owner's follower powers share one ID
 * whoever the leader is.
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

public class DancingPartnerFollowerPower extends CustomMultiplayerPower
{
    public static final String POWER_ID = BradaVex.makeID(DancingPartnerFollowerPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    /**
     * Static, so the icon textures load once when the class initialises and every instance shares
     * them. The constructor only wraps them in atlas regions of their full size.
     */
    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/DancingPartnerFollowerPower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/DancingPartnerFollowerPower_power128.png");

    public AbstractCreature source;
    /**
     * Stored as given; a null name appears as the text null through string concatenation.
     */
    public String dancingPartnerPlayerName;

    public DancingPartnerFollowerPower(final AbstractCreature owner, final AbstractCreature source, final int amount, final String playerAppliedName)
    {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        this.dancingPartnerPlayerName = playerAppliedName;

        updateDescription();
    }

    @Override
    public void updateDescription()
    {
        this.description = (DESCRIPTIONS[0] + this.dancingPartnerPlayerName + DESCRIPTIONS[1] + this.amount + DESCRIPTIONS[2]);
    }

    public AbstractPower makeCopy()
    {
        return null;
    }
}
