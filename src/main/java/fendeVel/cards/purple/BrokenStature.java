/*
 * Adds a Weak Point card to the draw pile of each listed player, upgraded when this card is
 * upgraded. It costs 1, and the upgrade changes only the name, the upgraded flag and the
 * description.
 */
package fendeVel.cards.purple;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;
import fendeVel.cards.colorless.WeakPoint;

public class BrokenStature extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(BrokenStature.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Skill.png");

   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.COMMON;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.PURPLE;

   private static final int COST = 1;

   public BrokenStature() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      this.cardsToPreview = new WeakPoint();


   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {

      // One Weak Point is built and upgraded once, then turned into a network card for each
      // player, so every copy sent carries the same upgrade state.
      WeakPoint cardToAdd = new WeakPoint();

      if (upgraded) {
         cardToAdd.upgrade();
      }
      for(P2PPlayer e : getPlayers(true,true)) {
         e.addCard(NetworkCard.Generate(cardToAdd), CardGroup.CardGroupType.DRAW_PILE);
      }

   }

   //Upgraded stats.
   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         // Looks up the upgraded text by the static ID, which is the value cardID holds for this
         // class.
         this.rawDescription = getUpgradedDescription(ID);
         initializeDescription();
      }
   }
}
