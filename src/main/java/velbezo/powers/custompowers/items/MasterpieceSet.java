/*
 * Set power with no combat effect of its own; it acts as a counter. ExcessiveBleedingSet,
 * FortressSet and RevengeSet look it up on the owner, and a MasterpieceSet amount of 5 or more
 * unlocks their 6-piece text. For ExcessiveBleedingSet and RevengeSet, that threshold also unlocks
 * their 6-piece effects.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class MasterpieceSet extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(MasterpieceSet.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;


    public MasterpieceSet(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // -101 sorts this power ahead of the sets at 99 that read it.
        priority = -101;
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

         // Below 3 gives 0, 2; 3 to 4 gives 1, 2; 5 or more gives 1, 3.
         if(  amount >= 3){

            if(  amount >= 5 ){

            description = DESCRIPTIONS[1] + DESCRIPTIONS[3] ;

             }else{

             description = DESCRIPTIONS[1] + DESCRIPTIONS[2];

             }

         } else {

             description = DESCRIPTIONS[0] + DESCRIPTIONS[2];

         }

     }

   @Override
    public AbstractPower makeCopy() {
        return new MasterpieceSet(this.owner, this.amount );
    }
}
