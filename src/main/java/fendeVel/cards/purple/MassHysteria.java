/*
 * Sends every listed player into Wrath with 10 Insanity and makes them discard all non-Attack
 * cards from hand, plus 2 energy each when upgraded. The discard is a named special action: use()
 * sends the action ID to each player, and the nested patch, run after each
 * P2PCallbacks.OnFFSpecialAction call, queues an UnloadAction for the source's entity when the ID
 * matches. It costs 3 and is kept out of raid spawns.
 */
package fendeVel.cards.purple;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.unique.UnloadAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.stances.WrathStance;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;
import fendeVel.powers.InsanityPower;

public class MassHysteria extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(MassHysteria.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Skill.png");

   /**
    * Prefixed with the mod ID so the patch reacts only to this card's action and ignores any other
    * special action ID.
    */
   public static final String discardNonAttackCardsAction = FendeVel.getModID() + "_discardAllNonAttackCards";

   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.RARE;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.PURPLE;

   private static final int COST = 3;

   public MassHysteria() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      this.disableRaidSpawn();
   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {

      for(P2PPlayer pl : getPlayers(true, true)){
         pl.switchStance(new WrathStance());
         // The Insanity is owned by each player's entity but applied with the local caster p as
         // its source.
         pl.addPower(new InsanityPower(pl.GetEntity(), p, 10));
         pl.specialAction(discardNonAttackCardsAction);
         if (upgraded){
            pl.gainEnergy(2);
         }
      }
   }

   @SpirePatch2(clz = P2PCallbacks.class, method = "OnFFSpecialAction")
   public static class EffectPatch{

      @SuppressWarnings("unused")
      public static void Postfix(P2PPlayer source, String actionID, Object[] params) {
         if (actionID.equals(discardNonAttackCardsAction)){
            // UnloadAction discards every non-Attack card from its source's hand, and it is added
            // to the bottom so it waits for the actions already queued.
            AbstractDungeon.actionManager.addToBottom(new UnloadAction(source.GetEntity()));
         }
      }
   }

   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         this.rawDescription = getUpgradedDescription(cardID);
         initializeDescription();
      }
   }
}
