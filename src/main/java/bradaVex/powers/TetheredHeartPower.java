/*
 * Buff on the heart player that records the muse it is tethered to by name, numeric ID and
 * creature reference, with an amount shown in its text. The ID includes the muse's ID, so tethers
 * to different muses get different IDs. getConstructorParams returns the current fields in
 * constructor order, so the power can be rebuilt from them.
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

public class TetheredHeartPower extends CustomMultiplayerPower {
	
	public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("TetheredHeartPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(TetheredHeartPower.POWER_ID);
    public static final String NAME = TetheredHeartPower.powerStrings.NAME;
    public static final String[] DESCRIPTIONS = TetheredHeartPower.powerStrings.DESCRIPTIONS;

    private static final Texture texture48 =  TextureLoader.getTexture("bradaVexResources/images/powers/TetheredHeartOwnerPower_power48.png");
    private static final Texture texture128 =  TextureLoader.getTexture("bradaVexResources/images/powers/TetheredHeartOwnerPower_power128.png");

    public String musePlayerName;
    public Integer musePlayerID;
    /**
     * This is the only field holding the muse's creature; within this class it is read only by
     * getConstructorParams.
     */
    public AbstractCreature musePlayer;

    public TetheredHeartPower(AbstractCreature owner, AbstractCreature source, int amount, String museName, Integer museID, AbstractCreature muse) {
    	
        this.name = NAME;
        // A museID of 2 gives POWER_ID + "2"; a null museID gives POWER_ID + "null" through string
        // concatenation.
        this.ID = POWER_ID + museID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        this.isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);
        
        musePlayerName = museName;
        musePlayerID = museID;
        musePlayer = muse;
        
        updateDescription();
        
    }

    public Object[] getConstructorParams()
    {
        // amount is the current value here, not the value given at construction, so a rebuilt
        // power keeps any change made since.
        return new Object[]{owner, source, amount, musePlayerName, musePlayerID, musePlayer};
    }
    
    public void updateDescription() {
    	// An amount of 2 gives DESCRIPTIONS[0] + musePlayerName + DESCRIPTIONS[1] + "2" +
    	// DESCRIPTIONS[2]; a null musePlayerName appears as "null".
    	description = DESCRIPTIONS[0]
    			+ musePlayerName
    			+ DESCRIPTIONS[1]
    			+ amount
    			+ DESCRIPTIONS[2];
    }

    public AbstractPower makeCopy() {
        return null;
    }
}
