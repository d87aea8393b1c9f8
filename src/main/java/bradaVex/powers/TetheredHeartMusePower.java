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
 * Buff on the muse that records the name of the player whose heart is tethered to it, and an
 * amount. It carries no reference to that player's creature.
 */
public class TetheredHeartMusePower extends CustomMultiplayerPower {
	
	public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("TetheredHeartMusePower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(TetheredHeartMusePower.POWER_ID);
    public static final String NAME = TetheredHeartMusePower.powerStrings.NAME;
    public static final String[] DESCRIPTIONS = TetheredHeartMusePower.powerStrings.DESCRIPTIONS;

    private static final Texture texture48 =  TextureLoader.getTexture("bradaVexResources/images/powers/TetheredHeartMusePower_power48.png");
    private static final Texture texture128 =  TextureLoader.getTexture("bradaVexResources/images/powers/TetheredHeartMusePower_power128.png");

    /**
     * Set once in the constructor and used only in the text. A null heartName appears as "null"
     * through string concatenation.
     */
    public String heartPlayerName;

    public TetheredHeartMusePower(AbstractCreature owner, AbstractCreature source, int amount, String heartName) {
    	
        this.name = NAME;
        // The ID is plain POWER_ID with no suffix, so every instance on an owner shares one ID.
        // TetheredHeartPower, by contrast, appends the muse's ID.
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        this.isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);
        
        heartPlayerName = heartName;
        
        updateDescription();
        
    }

    public void updateDescription() {
    	// For example, an amount of 3 gives DESCRIPTIONS[0] + heartPlayerName + DESCRIPTIONS[1] +
    	// "3" + DESCRIPTIONS[2].
    	description = DESCRIPTIONS[0]
    			+ heartPlayerName
    			+ DESCRIPTIONS[1]
    			+ amount
    			+ DESCRIPTIONS[2];
    }

    public AbstractPower makeCopy() {
        return null;
    }
}
