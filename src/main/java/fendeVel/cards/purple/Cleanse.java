/*
 * Gathers all Insanity from the listed players, removes it, turns the total into Mantra for the
 * local player, and grants each listed player 1 Artifact when that total plus the Mantra already
 * held reaches 10. It costs 3 and exhausts; the upgrade raises the heal fields from 10 to 15 and
 * stops the card from exhausting.
 */
package fendeVel.cards.purple;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.ArtifactPower;
import com.megacrit.cardcrawl.powers.watcher.MantraPower;

import java.util.Objects;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.entities.NetworkPower;

import fendeVel.FendeVel;
import fendeVel.actions.ApplyMantraAction;
import fendeVel.powers.InsanityPower;

public class Cleanse extends CustomMultiplayerCard {

   public static final String ID = FendeVel.makeID(Cleanse.class.getSimpleName());
   public static final String IMG = FendeVel.makeCardPath("Skill.png");

   private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.RARE;
   private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
   private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
   public static final AbstractCard.CardColor COLOR = AbstractCard.CardColor.PURPLE;

   private static final int COST = 3;
   private static final int HEAL = 10;
   private static final int UPGRADE_HEAL = 5;

   public Cleanse() {
      super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

      this.heal = HEAL;
      this.baseHeal = this.heal;


      this.exhaust = true;
   }

   @Override
   public void use(AbstractPlayer p, AbstractMonster m) {

      // Summed across every matching power of every player, so two players with 4 and 3 Insanity
      // give a total of 7.
      Integer totalInsanity = 0;

      for(P2PPlayer e : getPlayers(true, true)){
         for(NetworkPower pow : e.powers){
            if (Objects.equals(pow.realPowerID, InsanityPower.POWER_ID)) {
               totalInsanity += pow.amount;
               e.removePower(InsanityPower.POWER_ID);
            }
         }
      }

      // Queued at the bottom, so this Mantra is not yet on the player when the held amount is read
      // just below; that is why the total is added to the held amount by hand.
      this.addToBot(new ApplyMantraAction(AbstractDungeon.player, totalInsanity));

      // Mantra held counts as 0 when the player holds none.
      MantraPower mp = (MantraPower)AbstractDungeon.player.getPower(MantraPower.POWER_ID);
      int heldMantra = mp == null ? 0 : mp.amount;
      // With 7 Insanity gathered and 3 Mantra already held, 7 + 3 reaches 10 and Artifact is
      // given; with 7 and 2 it is not.
      if (totalInsanity + heldMantra >= 10) {

         for (P2PPlayer e : getPlayers(true, true)) {
            e.addPower(new ArtifactPower(p, 1));
         }
      }



   }

   //Upgraded stats.
   @Override
   public void upgrade() {
      if (!this.upgraded) {
         upgradeName();
         this.heal += UPGRADE_HEAL;
         this.baseHeal += UPGRADE_HEAL;
         // Upgraded copies stay in the deck after being played instead of exhausting.
         this.exhaust = false;
         this.rawDescription = getUpgradedDescription(cardID);
         initializeDescription();
      }
   }
}
