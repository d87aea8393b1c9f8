/*
 * Puts every listed player into Divinity and gives each a Broken Faith card, placed in the draw
 * pile on a base copy or straight into the hand once upgraded. It costs 3, exhausts, is kept out
 * of raid spawns and previews Broken Faith.
 */
package fendeVel.cards.purple;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.stances.DivinityStance;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;
import fendeVel.cards.curse.BrokenFaith;

public class BlindFaith extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(BlindFaith.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Skill.png");

   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.RARE;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.PURPLE;

   private static final int COST = 3;
   private static final int MAGIC = 5;
   private static final int UPGRADE_MAGIC = -2;

   public BlindFaith() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      // Used only for the preview; the cards handed out in use() are fresh instances made for each
      // player.
      this.cardsToPreview = new BrokenFaith();

      this.baseMagicNumber = MAGIC;
      this.magicNumber = this.baseMagicNumber;

      this.exhaust = true;

      this.disableRaidSpawn();
   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {

      for(P2PPlayer e : getPlayers(true, true)){
         e.switchStance(new DivinityStance());
         // Only the destination changes with the upgrade: HAND instead of DRAW_PILE, with the same
         // new Broken Faith sent either way.
         if (upgraded){
            e.addCard(NetworkCard.Generate(new BrokenFaith()), CardGroup.CardGroupType.HAND);
         } else {
            e.addCard(NetworkCard.Generate(new BrokenFaith()), CardGroup.CardGroupType.DRAW_PILE);
         }
      }

   }

   //Upgraded stats.
   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         // Lowers the magic number from 5 to 3 and then swaps in the upgraded description text.
         upgradeMagicNumber(UPGRADE_MAGIC);
         this.rawDescription = getUpgradedDescription(cardID);
         initializeDescription();
      }
   }
}
