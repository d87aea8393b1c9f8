/*
 * Debuff whose constructor records who applied it, as an ID string and a display name taken from
 * the kind of source. When its owner is attacked and the local player's id differs from the
 * recorded one, it queues ApplyCrushedArmorAction with its amount and then its own removal. It
 * also queues its removal at the end of each round.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.Objects;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.powers.CustomMultiplayerPower;
import spireTogether.util.SpireHelp;

import theUnchainedMod.actions.ApplyCrushedArmorAction;
import theUnchainedMod.util.TextureLoader;

import bradaVex.BradaVex;

public class SoftenTargetPower extends CustomMultiplayerPower {
	
	public AbstractCreature source;

    public static final String POWER_ID = BradaVex.makeID("SoftenTargetPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(SoftenTargetPower.POWER_ID);
    public static final String NAME = SoftenTargetPower.powerStrings.NAME;
    public static final String[] DESCRIPTIONS = SoftenTargetPower.powerStrings.DESCRIPTIONS;

    /**
     * The textures load once, when the class loads, and all instances share them; each instance
     * wraps the whole image in a region of the stated size.
     */
    private static final Texture texture48 =  TextureLoader.getTexture("bradaVexResources/images/powers/SoftenTargetPower_power48.png");
    private static final Texture texture128 =  TextureLoader.getTexture("bradaVexResources/images/powers/SoftenTargetPower_power128.png");

	/**
	 * These placeholders remain when the source matches none of the branches below. A monster
	 * source sets only the ID, so its name stays "<MISSING PLAYER>".
	 */
	public String playerWhoAppliedID = "<MISSING ID>";
	public String playerWhoAppliedName = "<MISSING PLAYER>";

    public SoftenTargetPower(AbstractCreature owner, AbstractCreature source, int amount) {
    	
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;
        this.type = AbstractPower.PowerType.DEBUFF;
        this.isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);

        // Branches are tested in order and only the first match runs. Each one stores the ID as a
        // string, because onAttacked compares it with the local player's id by string equality.
        if (source instanceof CharacterEntity)
		{
			playerWhoAppliedID = String.valueOf(((CharacterEntity) source).playerID);
			playerWhoAppliedName = String.valueOf(((CharacterEntity) source).GetPlayerName());
		}
		else if (source instanceof AbstractMonster)
		{
			playerWhoAppliedID = SpireHelp.Gameplay.CreatureToUID(source);
		}
		else if (source instanceof AbstractPlayer)
		{
			// A plain AbstractPlayer source is taken to be the local player, so the ID and name
			// come from P2PManager's own entry.
			playerWhoAppliedID = String.valueOf(P2PManager.GetSelf().id);
			playerWhoAppliedName = P2PManager.GetSelf().username;
		}

		// Deliberately far outside the usual power priority range
		this.priority = 9999;

        updateDescription();
        
    }

    public void updateDescription() {
    	description = DESCRIPTIONS[0]
    			+ playerWhoAppliedName
    			+ DESCRIPTIONS[1]
    			+ amount
    			+ DESCRIPTIONS[2];
    }

	/**
	 * Both actions go to the bottom of the queue, so the crushed armor, using this.amount read
	 * now, is applied before the power is removed. This method returns whatever super computes,
	 * whichever branch runs.
	 */
	public int onAttacked(DamageInfo info, int damageAmount)
	{
		// Does not do anything at all if it's your own power
		if (!Objects.equals(String.valueOf(P2PManager.GetSelf().id), playerWhoAppliedID))
		{
			addToBot( new ApplyCrushedArmorAction(owner, this.amount) );
			addToBot( new RemoveSpecificPowerAction(owner, owner, this) );
		}
		return super.onAttacked(info, damageAmount);
	}

    public void atEndOfRound() {
		super.atEndOfRound();
		// Removal is queued even when no attack triggered the power, so it lasts at most until the
		// end of the round.
		addToBot( new RemoveSpecificPowerAction(owner, owner, this) );
    }

    public AbstractPower makeCopy() {
        return null;
    }
}
