/*
 * Rare potion that can be drunk only while some player in P2PManager's full player list reports
 * IsTechnicallyDead; drinking it opens a ResurrectScreen through ScreenManager. Its potency is
 * fixed at 2 and goes up by one on upgrade.
 */
package fendeVel.potions;

import basemod.abstracts.CustomPotion;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import java.util.Iterator;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.screens.ScreenManager;
import spireTogether.screens.resurrecting.ResurrectScreen;

import fendeVel.FendeVel;

public class ResurrectPotion extends CustomPotion {
    public static final String POTION_ID = FendeVel.makeID("ResurrectPotion");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;

    public ResurrectPotion() {
        super(NAME, POTION_ID, AbstractPotion.PotionRarity.RARE, AbstractPotion.PotionSize.HEART, AbstractPotion.PotionColor.STRENGTH);
        potency = getPotency();
        InitializeDescription();
        isThrown = false;
        tips.add(new PowerTip(name, description));
    }

    public void InitializeDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public boolean canUse() {
        // The base-game check comes first; the loop then returns true at the first dead player it
        // finds, and returns false when there is none, including for an empty list.
        if (super.canUse()) {
            Iterator<P2PPlayer> pI = P2PManager.GetAllPlayers(false);
            while (pI.hasNext()) {
                P2PPlayer p = pI.next();
                if (p.IsTechnicallyDead()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void use(AbstractCreature target) {
        // The target is ignored, and potency is not read here.
        ScreenManager.Open(new ResurrectScreen());
    }

    public AbstractPotion makeCopy() {
        return new ResurrectPotion();
    }

    @Override
    public int getPotency(int potency) {
        return 2;
    }

    /**
     * Raises potency from 2 to 3 and rebuilds the tooltip; the description is not recalculated, so
     * the tooltip text stays the same.
     */
    public void upgradePotion() {
        potency += 1;
        tips.clear();
        tips.add(new PowerTip(name, description));
    }
}
