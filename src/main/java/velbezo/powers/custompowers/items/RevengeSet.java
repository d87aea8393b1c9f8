/*
 * Set bonus power that answers hits on its owner. onAttacked queues a RevengePower on the attacker
 * once per turn. At the 6-piece tier, with MasterpieceSet at 5 or more, it also records any damage
 * that got through, and atStartOfTurn turns that record into 1 energy. Both Boolean flags are
 * cleared at each turn start and on victory, and TookUnblockedDamage is read before it is cleared.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.powers.custompowers.items.itemeffects.RevengePower;

import spireTogether.monsters.CharacterEntity;

public class RevengeSet extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(RevengeSet.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

   private int TotalHealth;
   private int DamageDivide;
   /**
    * Once-per-turn gate for RevengePower, cleared at turn start and on victory.
    */
   private  Boolean RevengeApplied = Boolean.valueOf(false);
   /**
    * Raised when damage gets through and consumed at the owner's next turn start.
    */
   private  Boolean TookUnblockedDamage = Boolean.valueOf(false);


    public RevengeSet(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        this.priority = 99;
    }

     @Override
    public void atStartOfTurn() {
        RevengeApplied = false;
        // The check comes before the reset, so the energy pays for damage taken since the previous
        // turn start; it is 1 however many hits landed.
        if( TookUnblockedDamage == true ){
        addToBot(new GainEnergyAction( 1 ));
            }
        TookUnblockedDamage = false;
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
        RevengeApplied = false;
        // Clearing both flags here keeps a pending energy gain or a used gate from carrying into
        // the next combat.
        TookUnblockedDamage = false;
    }

    @Override
    public void onRemove(){
     super.onRemove();
    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount) {

    // Energy only needs unblocked damage plus the 6-piece and MasterpieceSet 5 condition;
    // it is not limited by RevengeApplied.
    if( damageAmount > 0 && amount >= 6 && this.owner.hasPower(MasterpieceSet.POWER_ID) && this.owner.getPower(MasterpieceSet.POWER_ID).amount >= 5  ){

       TookUnblockedDamage = true;

       }

      // Skips self-damage, THORNS, dead or escaped attackers, attacks with a base of 0, and
      // CharacterEntity attackers. Only the first qualifying hit each turn gets a response.
      if( RevengeApplied == false && amount >= 3 && info.owner != owner && info.type != DamageInfo.DamageType.THORNS && !info.owner.isDeadOrEscaped() && info.base != 0 && !(info.owner instanceof CharacterEntity) ){

           // At 5 or more the RevengePower is half of damageAmount, otherwise a quarter, both by
           // integer division. For example, 9 damage gives 4 or 2, and 3 damage at the lower tier
           // gives 0.
           if(  amount >= 5 ){

              DamageDivide = 2;

             }else{

              DamageDivide = 4;

           }

              // The RevengePower goes on the attacker, with this power's owner as source.
              addToBot(new ApplyPowerAction(info.owner, owner, new RevengePower( info.owner, damageAmount / DamageDivide) ) ) ;

              RevengeApplied = true;
       }

     return super.onAttacked(info, damageAmount);
   }



   public void onCardDraw(AbstractCard card) {

   }

	@Override
	public int onLoseHp(int damageAmount) {

		return super.onLoseHp(damageAmount);
	}

    @Override
    public void atEndOfTurn(final boolean isPlayer) {
       //After all cards are played
    }

     @Override
     public void updateDescription() {
        // Net result: at 6 or more with MasterpieceSet at 5 or more the text ends with
        // DESCRIPTIONS[5]; any other amount of 5 or more gives 1, 3, 4; 3 to 4 gives 1, 2, 4;
        // below 3 gives 0, 2, 4.
        if (amount >= 6){

            if( this.owner.hasPower(MasterpieceSet.POWER_ID) ){

            if( this.owner.getPower(MasterpieceSet.POWER_ID).amount >= 5 ){

            description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[5];

             }else if(  amount >= 5){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];

             }else if(  amount >= 3){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

             }else{
             description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
             }

            }else{

            description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
             }

            } else if (  amount >= 5){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];

            } else if(  amount >= 3){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

            } else{

             description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

            }
     }





   @Override
    public AbstractPower makeCopy() {
        return new RevengeSet(this.owner, this.amount );
    }
}
