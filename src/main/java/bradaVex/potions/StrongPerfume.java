/*
 * Uncommon potion that gives every player Swirl cards from the Unchained mod, running one round
 * for each unit of swirlAmount times potency. Each round builds a separate Swirl for each remote
 * player and sends it straight into that player's hand as a network card. It then builds one more
 * Swirl for the local player and queues it into hand. Every Swirl is set up with fullSpinApply
 * using the Full Spin amount of the player who receives it, so a player's Full Spin affects only
 * their own cards.
 */
package bradaVex.potions;

import basemod.abstracts.CustomPotion;

import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.entities.NetworkPower;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import theUnchainedMod.cards.Swirl;
import theUnchainedMod.powers.FullSpinPower;

import bradaVex.BradaVex;
import bradaVex.patches.CustomPotionEnums;

public class StrongPerfume extends CustomPotion {
    public static final String POTION_ID = BradaVex.makeID("StrongPerfume");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(StrongPerfume.POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;
    /**
     * Swirls per player per point of potency; potency 2 gives each player 2.
     */
    public final int swirlAmount = 1;

    public StrongPerfume() {
        //Name, ID, Rarity, Size, Colors
        super(NAME, POTION_ID, PotionRarity.UNCOMMON, CustomPotionEnums.STRONG_PERFUME, PotionColor.ANCIENT);
        this.potency = getPotency();
        this.isThrown = false;
    }

    public void initializeData() {
        this.potency = this.getPotency();
        this.description = DESCRIPTIONS[0] + (swirlAmount * potency) + DESCRIPTIONS[1];
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }

    public void use(AbstractCreature target) {
        for(int i = 0; i < swirlAmount * potency; i++)
        {
            for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                // A new Swirl is needed for each player because each one is tuned to that player's
                // Full Spin before it is sent.
                Swirl swirl = new Swirl();
                if(player.hasPower(FullSpinPower.POWER_ID)) {
                    // Remote powers are network copies, so the amount is found by converting each
                    // one to a standard power and matching its ID; the first match is used.
                    for (NetworkPower pwr : player.powers) {
                        if(pwr.ToStandard().ID.equals(FullSpinPower.POWER_ID))
                        {
                            swirl.fullSpinApply(pwr.amount);
                            break;
                        }
                    }
                }
                player.addCard(NetworkCard.Generate(swirl), CardGroup.CardGroupType.HAND);
            }
            Swirl swirl = new Swirl();
            // The local player's Full Spin amount is read directly from their own power list.
            if(AbstractDungeon.player.hasPower(FullSpinPower.POWER_ID)) {
                swirl.fullSpinApply(AbstractDungeon.player.getPower(FullSpinPower.POWER_ID).amount);
            }
            AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(swirl));
        }
    }

    public AbstractPotion makeCopy() {
        return new StrongPerfume();
    }

    //Potency is set to 1 by game, but you can make it so potency is equal to things like card Magic Number, etc.
    public int getPotency(int potency) {
        return 1;
    }


    public void upgradePotion() {
        this.potency++;
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }
}
