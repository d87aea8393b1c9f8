/*
 * Set bonus power that channels FortressOrb orbs at the start of each of the owner's turns, with
 * more orbs at higher piece counts. Only atStartOfTurn has an in-combat effect; the other hooks
 * defer to BasePower or do nothing. The tooltip text is chosen from DESCRIPTIONS by amount and by
 * the owner's MasterpieceSet amount.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.defect.ChannelAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.orbs.FortressOrb;
import velbezo.powers.BasePower;

public class FortressSet extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(FortressSet.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;


    public FortressSet(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Same priority as the other effect sets, above MasterpieceSet's -101.
        this.priority = 99;
    }

     @Override
    public void atStartOfTurn() {

          // The two checks are independent, so 5 or more queues two ChannelActions per turn, 2 to
          // 4 queues one, and below 2 queues none.
          if( amount >= 2){

         addToBot(  new ChannelAction(new FortressOrb()));

         }

          if( amount >= 5){

         addToBot(  new ChannelAction(new FortressOrb()));

         }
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

        // Net result: at 6 or more with MasterpieceSet at 5 or more the text ends with
        // DESCRIPTIONS[5]; any other amount of 5 or more gives 1, 3, 4; 2 to 4 gives 1, 2, 4;
        // below 2 gives 0, 2, 4.
        if( amount >= 6 ){

         if( this.owner.hasPower(MasterpieceSet.POWER_ID) ){

            if( this.owner.getPower(MasterpieceSet.POWER_ID).amount >= 5 ){

            description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[5];

             }else if(  amount >= 5){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];

             }else if(  amount >= 2){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

             }else{
             description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
             }

            }else{

            description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
             }

            } else if (  amount >= 5){

          description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];

         } else if(  amount >= 2){

          description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

            } else{

          description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

         }

     }

    @Override
    public AbstractPower makeCopy() {
        // Only owner and amount are carried into the copy.
        return new FortressSet(this.owner, this.amount );
    }
}
