/*
 * Common targeted potion that queues Crushed Armor on the chosen enemy, scaled by how many players
 * are in the P2P session. The amount is computed at the moment of use, so it reflects the player
 * count then.
 */
package bradaVex.potions;

import basemod.abstracts.CustomPotion;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.actions.ApplyCrushedArmorAction;

import bradaVex.BradaVex;
import bradaVex.patches.CustomPotionEnums;

public class SingularityPotion extends CustomPotion {
    public static final String POTION_ID = BradaVex.makeID("SingularityPotion");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(SingularityPotion.POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;
    /**
     * Crushed Armor per point of potency, before the player-count multiplier.
     */
    public final int crushedArmorAmount = 3;

    public SingularityPotion() {
        //Name, ID, Rarity, Size, Colors
        super(NAME, POTION_ID, PotionRarity.COMMON, CustomPotionEnums.SINGULARITY_POTION, PotionColor.SWIFT);
        this.potency = getPotency();
        this.isThrown = false;
        // Makes the player pick a target, which reaches use as its target argument.
        this.targetRequired = true;
    }

    public void initializeData() {
        this.potency = this.getPotency();
        // The description shows only crushedArmorAmount times potency, without the player-count
        // factor that use applies.
        this.description = DESCRIPTIONS[0] + (crushedArmorAmount * potency) + DESCRIPTIONS[1];
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }

    public void use(AbstractCreature target) {
        // For example, potency 1 with three players in the session gives 3 × 1 × 3 = 9.
        int crushAmount = crushedArmorAmount * potency * P2PManager.GetPlayerCount();
        AbstractDungeon.actionManager.addToBottom(new ApplyCrushedArmorAction(target, crushAmount));
    }

    public AbstractPotion makeCopy() {
        return new SingularityPotion();
    }

    //Potency is set to 1 by game, but you can make it so potency is equal to things like card Magic Number, etc.
    public int getPotency(int potency) {
        return 1;
    }


    public void upgradePotion() {
        // Each upgrade adds one to potency, raising the per-player amount by 3.
        this.potency++;
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }
}
