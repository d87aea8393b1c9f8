/*
 * Set bonus power that turns the owner's hits into Wound applications and, at its top tier, raises
 * outgoing damage. One per-turn flag, WoundedThisTurn, links the hooks: atStartOfTurn and
 * onVictory clear it, onAttack sets it after queuing a Wound, and atDamageGive adds its bonus only
 * while it is still clear. Both atDamageGive and updateDescription also read the owner's
 * MasterpieceSet amount, so the result depends on two powers.
 */
package velbezo.powers.custompowers.items;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.powers.custompowers.items.itemeffects.Wound;

import spireTogether.monsters.CharacterEntity;

/**
 * Set bonus tiered by amount: from 3, an attack can apply Wound once per turn; from 4, Wound uses
 * full damage instead of half; at 6 with MasterpieceSet at 5 or more, damage rises while no Wound has
 * been applied yet this turn.
 */
public class ExcessiveBleedingSet extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID(ExcessiveBleedingSet.class.getSimpleName());
    private static final AbstractPower.PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

   private int TotalHealth;
   /**
    * Once-per-turn gate for the Wound; once set, it also turns the damage bonus off until the next
    * turn start. It is a boxed Boolean, so the `== false` checks unbox it.
    */
   private  Boolean WoundedThisTurn = Boolean.valueOf(false);

   /**
    * Wound stacks worked out by the latest qualifying onAttack; it is a field, but it is only read
    * inside that same call.
    */
   private int Application;

    public ExcessiveBleedingSet(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // 99 here against -101 on MasterpieceSet and OmenSet, so this power sorts after those when
        // the game orders powers by priority.
        this.priority = 99;
    }

     @Override
    public void atStartOfTurn() {
        WoundedThisTurn = false;
    }

    @Override
    public void onInitialApplication() {

        super.onInitialApplication();
    }

     @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type) {

        // The 1.2 factor applies only while no Wound has been queued this turn, so 10 damage
        // becomes 12 until the first Wound, then stays 10 until the next turn start. THORNS damage
        // never gets it.
        if( WoundedThisTurn == false && amount >= 6 && this.owner.hasPower(MasterpieceSet.POWER_ID) && this.owner.getPower(MasterpieceSet.POWER_ID).amount >= 5 && type != DamageInfo.DamageType.THORNS){

           damage = ( float )( damage * 1.2);
        }

        return super.atDamageGive( damage, type );
    }

     @Override
     public void onAttack(DamageInfo info, int damageAmount, AbstractCreature target) {

     // Decide application amount
     if( info.type != DamageInfo.DamageType.THORNS && info.type != DamageInfo.DamageType.HP_LOSS && damageAmount > 0 && !(target instanceof CharacterEntity) && amount >= 3){

      // At 4 or more the Wound equals the damage dealt; at exactly 3 it is half, rounded down by
      // integer division, with a floor of 1. For example, 7 damage gives 3 and 1 damage gives 1.
      // The outer check already requires damageAmount above 0.
      if ( amount >= 4 ) {

         Application =  Math.max(1, damageAmount );

         }else{

         Application =  Math.max(1, damageAmount / 2 );
       }

      // The amount is worked out on every qualifying hit, but only the first hit of the turn on a
      // target other than the owner queues a Wound. The Wound's source is the player, not this
      // power's owner.
      if( WoundedThisTurn == false && target != owner){

     addToBot(new ApplyPowerAction(target, AbstractDungeon.player, new Wound( target, Application) ) ) ;

     WoundedThisTurn = true;

      }

   }

       super.onAttack( info,  damageAmount, target);
    }

     @Override
    public void onApplyPower(final AbstractPower power, final AbstractCreature target, final AbstractCreature source) {

     super.onApplyPower(power, target, source);
     }
    @Override
    public void atStartOfTurnPostDraw(){
    }


    @Override
    public void onVictory() {

    super.onVictory();
    // Clears the gate so a Wound already applied in the last fight does not carry into the next
    // combat.
    WoundedThisTurn = false;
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
        // DESCRIPTIONS[5]; any other amount of 4 or more gives 1, 3, 4; exactly 3 gives 1, 2, 4;
        // below 3 gives 0, 2, 4.
        if( amount >= 6 ){

         if( this.owner.hasPower(MasterpieceSet.POWER_ID) ){

            if( this.owner.getPower(MasterpieceSet.POWER_ID).amount >= 5 ){

            description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[5];

             }else if(  amount >= 4){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];

             }else if(  amount >= 3){

             description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

             }else{
             description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];
             }

            }else{

            description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];
             }

            } else if (  amount >= 4){

          description = DESCRIPTIONS[1] + DESCRIPTIONS[3] + DESCRIPTIONS[4];

         } else if(  amount >= 3){

          description = DESCRIPTIONS[1] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

            } else{

          description = DESCRIPTIONS[0] + DESCRIPTIONS[2] + DESCRIPTIONS[4];

         }
     }





   @Override
    public AbstractPower makeCopy() {
        // Only owner and amount are passed on; the copy starts with its gate cleared.
        return new ExcessiveBleedingSet(this.owner, this.amount );
    }
}
