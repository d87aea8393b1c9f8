/*
 * Turns Poison on the listed multiplayer players into healing: each one loses its Poison and
 * regains as much HP as it had stacks. The card costs 1, exhausts, is kept out of raid spawns, and
 * on upgrade also gains Retain.
 */
package fendeVel.cards.green;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.entities.NetworkPower;

import fendeVel.FendeVel;

public class Antidote extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(Antidote.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Antidote.png");
   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.GREEN;

   private static final int COST = 1;

   public Antidote() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      this.exhaust = true;

      this.disableRaidSpawn();
   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {
      for (P2PPlayer pl : getPlayers(true, true)) {
         for (NetworkPower pow : pl.powers) {
            // Matched by the power's real ID string, so a player holding 7 Poison has it removed
            // and then heals 7, the amount read from the same power entry.
            if (pow.realPowerID.equals("Poison")) {
               pl.removePower("Poison");
               pl.heal(pow.amount);
            }
         }
      }

   }

   //Upgraded stats.
   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         // Retain is the only upgrade change besides the name and text; the cost and the exhaust
         // set in the constructor stay as they were.
         this.retain = true;
         this.rawDescription = getUpgradedDescription(cardID);
         initializeDescription();
      }
   }
}
