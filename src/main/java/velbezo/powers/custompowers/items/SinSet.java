/*
 * Set bonus power that swaps Strength and Dexterity gains on its owner, through StSLib's
 * OnReceivePowerPower hook. onReceivePower cancels the incoming power by returning false and
 * queues the opposite power, with the same amount, in its place. The Converting flag goes up
 * before the actions are queued and is lowered by a one-off action, so the replacement goes
 * through this hook unchanged.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.OnReceivePowerPower;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.DexterityPower;
import com.megacrit.cardcrawl.powers.StrengthPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class SinSet extends BasePower implements CloneablePowerInterface, OnReceivePowerPower {
    public static final String POWER_ID = VelbeZoMod.makeID(SinSet.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

   private int TotalHealth;
	/**
	 * Re-entry gate: true from the moment a conversion is queued until the unsetGate action runs.
	 */
	private boolean Converting = false;

    public SinSet(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        this.priority = 99;

    }


    @Override
    public void atStartOfTurn() {

     }

    @Override
    public void onInitialApplication() {

        super.onInitialApplication();
    }



    @Override
    public void atStartOfTurnPostDraw(){



    }


    @Override
    public void onVictory() {

    super.onVictory();

    }

    @Override
    public void onRemove(){
     super.onRemove();
    }



    public void onCardDraw(AbstractCard card) {

   }

    @Override
    public void atEndOfTurn(final boolean isPlayer) {
       //After all cards are played
    }


    @Override
        public void updateDescription() {

     // One fixed text whatever the amount.
     description = DESCRIPTIONS[0];

     }

   @Override
    public AbstractPower makeCopy() {
        return new SinSet(this.owner, this.amount );
    }

    // Gained Strength is turned into Dexterity and vice versa; the gate stops the converted power from converting again
    @Override
	public boolean onReceivePower(AbstractPower power, AbstractCreature target, AbstractCreature source) {

	 // Only gains of 1 or more convert; a loss such as -2 Strength passes through as it is.
	 if( ( power instanceof StrengthPower || power instanceof DexterityPower) && power.amount >= 1 && Converting == false ) {

        Converting = true;

  AbstractGameAction unsetGate = new AbstractGameAction()
    {
        @Override
        public void update()
        {
          Converting = false;
         isDone = true;
        }
    };

        // addToTop puts each action at the front, so the one added last runs first. The
        // replacement ApplyPowerAction runs first; its onReceivePower call sees Converting still
        // true and returns true. Only then does unsetGate clear the flag.
        addToTop(unsetGate);

            if( power instanceof StrengthPower){

             addToTop(new ApplyPowerAction( target, source, new DexterityPower( target, power.amount) ) ) ;

            }else{

             addToTop(new ApplyPowerAction( target, source, new StrengthPower( target, power.amount) ) ) ;

            }

            // Returning false drops the original power, so 3 incoming Strength arrives as 3
            // Dexterity with the same target and source.
            return false;
         }

	    return true;
	}
}
