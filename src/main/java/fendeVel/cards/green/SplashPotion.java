/*
 * Poisons every monster in the current room by the magic number, then gives 3 Poison to the caster
 * and to each listed player as the price. Base copies apply 20 Poison per monster, upgraded copies
 * 35; the cost stays 2 and the card is kept out of raid spawns.
 */
package fendeVel.cards.green;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.PoisonPower;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;

public class SplashPotion extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(SplashPotion.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Skill.png");

   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.GREEN;

   private static final int COST = 2;

   private static final int MAGIC = 20;
   private static final int UPGRADED_MAGIC = 15;

   public SplashPotion() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      this.baseMagicNumber = MAGIC;
      this.magicNumber = this.baseMagicNumber;

      this.disableRaidSpawn();
   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {

      // The room's monster list is read fresh on each step, and every entry gets its own
      // ApplyPowerAction at the bottom of the queue.
      for (int i = 0; i < AbstractDungeon.getCurrRoom().monsters.monsters.size(); i++) {
         AbstractMonster t = AbstractDungeon.getCurrRoom().monsters.monsters.get(i);

         this.addToBot(new ApplyPowerAction( t, p, new PoisonPower( t, p, this.magicNumber ) ));

      }
      for(P2PPlayer pl : getPlayers(true, true)) {
         // Other players get their Poison straight through addPower, while the caster's own 3
         // Poison is queued after all the monster applications.
         pl.addPower(new PoisonPower(p, p, 3));
      }
      addToBot(new ApplyPowerAction(p, p, new PoisonPower(p, p, 3)));

   }

   //Upgraded stats.
   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         // Adds 15 to the base 20, giving 35 Poison per monster.
         upgradeMagicNumber(UPGRADED_MAGIC);
         initializeDescription();
      }
   }
}
