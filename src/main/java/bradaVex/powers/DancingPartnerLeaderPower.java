/*
 * Defines a buff held by the leading partner that names its follower, holds the follower's ID and
 * creature, and shows the follower's name with its stack amount. Its ID carries the follower's ID
 * as a suffix, so one owner can hold a separate leader power for each follower. Any lookup by ID
 * must rebuild that same suffixed ID.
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

public class DancingPartnerLeaderPower extends CustomMultiplayerPower
{
    public static final String POWER_ID = BradaVex.makeID(DancingPartnerLeaderPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    private static final Texture texture48 = TextureLoader.getTexture("bradaVexResources/images/powers/DancingPartnerLeaderPower_power48.png");
    private static final Texture texture128 = TextureLoader.getTexture("bradaVexResources/images/powers/DancingPartnerLeaderPower_power128.png");

    public AbstractCreature source;
    public String followerName;
    public Integer followerID;
    public AbstractCreature FollowerPartner;

    public DancingPartnerLeaderPower(final AbstractCreature owner, final AbstractCreature source, final int amount, final String dancingPartnerFollowerName, final Integer dancingPartnerFollowerID, final AbstractCreature dancingPartner)
    {
        this.name = NAME;
        // Integer concatenation: follower ID 3 gives POWER_ID followed by 3, and a null ID appends
        // the text null.
        this.ID = POWER_ID + dancingPartnerFollowerID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;

        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        this.followerName = dancingPartnerFollowerName;
        this.followerID = dancingPartnerFollowerID;

        // Kept for the Momentum patch and getConstructorParams; the description does not use it.
        this.FollowerPartner = dancingPartner;

        updateDescription();
    }

    /**
     * Returns the six constructor arguments in constructor order, so a power built from this array
     * gets the same suffixed ID and follower.
     */
    public Object[] getConstructorParams() {
        return new Object[] {this.owner, this.source, this.amount, this.followerName, this.followerID, this.FollowerPartner};
    }

    @Override
    public void updateDescription()
    {
        // Only the follower's name and the amount appear here; the follower ID lives in the power
        // ID, not in the text.
        this.description = (DESCRIPTIONS[0] + this.followerName + DESCRIPTIONS[1] + this.amount + DESCRIPTIONS[2]);
    }

    public AbstractPower makeCopy()
    {
        return null;
    }
}
