/*
 * Buff tied to a networked card. The constructor converts the NetworkCard to a standard card, uses
 * that card's type as the chain card type and wraps the card in a RoyalInfluenceFinishedAction,
 * with chainLength as the starting amount. A static counter gives each instance a distinct ID, and
 * the text changes wording when the amount is 1.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.objects.items.NetworkCard;

import bradaVex.BradaVex;
import bradaVex.actions.RoyalInfluenceFinishedAction;

public class RoyalInfluencePower extends AbstractMultiplayerChainPower {

	public AbstractCreature source;

	public static final String POWER_ID = BradaVex.makeID("RoyalInfluencePower");
	private static final PowerStrings powerstrings =
			CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
	public static final String NAME = powerstrings.NAME;
	public static final String[] DESCRIPTIONS = powerstrings.DESCRIPTIONS;

	public int chainLength;
	public AbstractMonster target;
	public NetworkCard CardToPlay;
	public static int CardToPlayOffset = 0;

	public RoyalInfluencePower(AbstractCreature owner, AbstractCreature source, int chainLength, NetworkCard cardToPlay) {
		super(POWER_ID, owner, chainLength, new RoyalInfluenceFinishedAction(cardToPlay.ToStandard()), cardToPlay.ToStandard().type);

		// This blocks multiple power instances from stacking - each just gets independent stacks
		ID += CardToPlayOffset;
		// The counter is static and only ever incremented, so the first instance's ID ends in "0",
		// the second's in "1", and so on for as long as the class stays loaded.
		CardToPlayOffset ++;

		this.name = NAME;
		this.owner = owner;
		this.source = source;
		this.chainLength = chainLength;
		this.type = AbstractPower.PowerType.BUFF;
		isTurnBased = false;
		this.CardToPlay = cardToPlay;
		updateDescription();
	}

	public Object[] getConstructorParams() {
		// This returns chainLength, the starting amount, not the current amount. A power rebuilt
		// from these values also takes a fresh offset, so it gets a new ID.
		return new Object[] { owner, source, chainLength, CardToPlay};
	}

	@Override
	public void updateDescription() {
		// With amount 3 and an attack card, the else branch gives DESCRIPTIONS[2] + "3" +
		// DESCRIPTIONS[3] + "attacks" + DESCRIPTIONS[4] + the card name + "."; a plain "s" makes
		// the lower-cased type plural.
		if (this.amount == 1)
			description = DESCRIPTIONS[0]
					+ CardToPlay.ToStandard().type.toString().toLowerCase()
					+ DESCRIPTIONS[1]
					+ CardToPlay.ToStandard().name.toString()
					+ ".";
		else
			description = DESCRIPTIONS[2]
					+ this.amount
					+ DESCRIPTIONS[3]
					+ CardToPlay.ToStandard().type.toString().toLowerCase()
					+ "s"
					+ DESCRIPTIONS[4]
					+ CardToPlay.ToStandard().name.toString()
					+ ".";
	}

}
