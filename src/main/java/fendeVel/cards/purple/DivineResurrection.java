/*
 * Brings back every dead player in the list as a ghost, then binds each one with Doomed and Spirit
 * Bind tied to the local player, adding 1 Buffer when upgraded. Players whose status is not DEAD
 * are skipped, so playing it with nobody dead changes nothing. It costs 3.
 */
package fendeVel.cards.purple;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.BufferPower;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;
import fendeVel.powers.DoomedPower;
import fendeVel.powers.SpiritBindPower;

public class DivineResurrection extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(DivineResurrection.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("DivineResurrection.png");
   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.RARE;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.PURPLE;

   private static final int COST = 3;

   public DivineResurrection() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {
      for(P2PPlayer player : getPlayers(true, false)){
         if (player.healthStatus == P2PPlayer.HealthStatus.DEAD){
            // The entity is fetched once, before resurrect, and is then reused as the owner of
            // every power added below.
            CharacterEntity e = player.GetEntity();
            // The status becomes GHOST rather than DEAD, so a later play of this card no longer
            // matches this player.
            player.resurrect(1, P2PPlayer.HealthStatus.GHOST, null, null);
            player.addPower(new DoomedPower(e));
            // Spirit Bind links the revived player to AbstractDungeon.player, the local player who
            // played the card.
            player.addPower(new SpiritBindPower(e, AbstractDungeon.player));

            if (upgraded) {
               player.addPower(new BufferPower(e, 1));
            }
         }
      }

   }

   @Override
   public void upgrade() {
      if (!this.upgraded) {
         this.upgradeName();
         // The upgraded text is read from the language pack directly instead of through
         // getUpgradedDescription, and upgraded is then set again by hand.
         CardStrings c = CardCrawlGame.languagePack.getCardStrings(ID);
         this.rawDescription = c.UPGRADE_DESCRIPTION;
         this.upgraded = true;
         this.initializeDescription();

      }
   }
}
