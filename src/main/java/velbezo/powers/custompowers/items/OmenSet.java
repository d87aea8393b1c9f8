/*
 * Multiplies all damage the owner receives by a factor that grows with its stack count. stackPower
 * clamps the amount to 3 after the base stacking. atDamageReceive works out the factor again on
 * every call, and updateDescription picks its text from the same levels.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class OmenSet extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(OmenSet.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

   private int TotalHealth;
   /**
    * Set fresh on each atDamageReceive call; it holds nothing between calls.
    */
   private  float OmenMultiplier;

    public OmenSet(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        priority = -101;
    }

@Override
    public void atStartOfTurn() {

     }
@Override
     public void stackPower(final int stackAmount){
     super.stackPower( stackAmount );
     // Stacks are capped at 3
     if( amount > 3 ){
        amount = 3;
     }
     }

     @Override
     public float atDamageReceive(float damage, DamageInfo.DamageType damageType){

     // 1 stack gives 1.5, 2 gives 2, and 3 or more gives 2.5, so 10 incoming damage becomes 15, 20
     // or 25. An amount of 0 or less leaves the factor at 1. No damage type is excluded.
     OmenMultiplier = 1;

     if( amount >= 3){
      OmenMultiplier =  2.5f;
      }
     if( amount == 2){
      OmenMultiplier =  2f;
      }
     if( amount == 1){
      OmenMultiplier =  1.5f;
      }

    damage = damage * OmenMultiplier;


     return super.atDamageReceive( damage, damageType );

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

            // 3 or more uses 0, 2, 5; exactly 2 uses 0, 3, 4; exactly 1 uses 1, 2, 4. Any other
            // amount leaves description as it was.
            if(  amount >= 3 ){

          description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[5];
            }

           if(  amount == 2 ){

         description = DESCRIPTIONS[0] + DESCRIPTIONS[3]  + DESCRIPTIONS[4];

            }

           if(  amount == 1 ){

         description = DESCRIPTIONS[1] + DESCRIPTIONS[2]  + DESCRIPTIONS[4];

          }

     }

   @Override
    public AbstractPower makeCopy() {
        return new OmenSet(this.owner, this.amount );
    }
}
