/*
 * Makes every listed player discard their whole hand and then deals damage to all enemies, carried
 * out through a network request. use() sends each player a discard request whose ID is the class
 * name with the magic number appended. The nested patch runs after each Send_RequestFeedback,
 * picks out requests with that prefix and replays a damage-all helper card as many times as the
 * returned result. Costs 0 and is kept out of raid spawns.
 */
package fendeVel.cards.green;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PMessageSender;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;
import fendeVel.helperCards.DamageAllEnemiesHelperCard;

public class Bombard extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(Bombard.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Skill.png");

   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.GREEN;

   private static final int COST = 0;

   private static final int MAGIC = 1;
   private static final int UPGRADE_MAGIC = 1;

   public Bombard() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      this.baseMagicNumber = MAGIC;
      this.magicNumber = this.baseMagicNumber;

      this.disableRaidSpawn();
   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {

      for(P2PPlayer pl : getPlayers(true, true)) {
         // The magic number rides in the request ID, so a base copy sends the full class name
         // followed by 1 and an upgraded one the class name followed by 2.
         pl.discardAll(Bombard.class.getName()+magicNumber);
      }

   }

   @SpirePatch2(clz = P2PMessageSender.class, method = "Send_RequestFeedback")
   public static class FeedbackPatch{

      @SuppressWarnings("unused")
      public static void Postfix(String requestID, Object result, Integer targetID) {
         if (requestID.startsWith(Bombard.class.getName())){
            char[] chars = requestID.toCharArray();
            // Only the last character is read back as the digit: an ID ending in 2 with a result
            // of 3 makes three helper uses, each built with 2.
            Integer mNumber = Integer.parseInt(String.valueOf(chars[chars.length - 1]));

            for(int i = 0; i < (int)result; i++){
               new DamageAllEnemiesHelperCard(mNumber).use(AbstractDungeon.player, null);
            }
         }
      }
   }

   //Upgraded stats.
   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         // Raises the magic number from 1 to 2, which changes the digit appended to the request
         // ID.
         upgradeMagicNumber(UPGRADE_MAGIC);
         initializeDescription();
      }
   }
}
