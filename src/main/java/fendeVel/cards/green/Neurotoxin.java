/*
 * Converts a targeted enemy's Poison into Block split evenly between the caster and the listed
 * players, and does nothing if the enemy has no Poison. It costs 2 and drops to 1 on upgrade.
 */
package fendeVel.cards.green;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;

public class Neurotoxin extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(Neurotoxin.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Neurotoxin.png");
   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.ENEMY;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.GREEN;

   private static final int COST = 2;
   private static final int UPGRADE_COST = 1;

   public Neurotoxin() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      this.cost = COST;

   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {

      if (m.hasPower("Poison")) {
         // The Poison stack count is only read here, never removed, so the enemy keeps its Poison
         // after the card resolves.
         int blockAmt = m.getPower("Poison").amount;
         ArrayList<P2PPlayer> pList = getPlayers(true, true);
         // Shared by the caster and the listed players; float division is truncated. 7 Poison over
         // 2 players gives 3 each, and less Poison than players gives 0.
         int blockDivide = (int) ((float)blockAmt / (pList.size() + 1));

         // The caster's share goes on top of the queue, ahead of other pending actions, while each
         // listed player's share is added directly; a computed share of 0 still makes these calls
         // with zero Block.
         AbstractDungeon.actionManager.addToTop(new GainBlockAction(p, blockDivide));

         for (P2PPlayer e : pList) {
            e.addBlock(blockDivide);
         }
      }


   }

   //Upgraded stats.
   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         // upgradeBaseCost sets the base cost to the given value rather than subtracting it, so
         // the card goes from 2 to 1.
         upgradeBaseCost(UPGRADE_COST);
         initializeDescription();
      }
   }
}
