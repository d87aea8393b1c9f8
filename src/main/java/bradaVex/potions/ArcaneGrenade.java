/*
 * Rare potion that, when used in combat, sends a relay grant to the other players over the P2P
 * network instead of acting on the local player. The amount sent is relayAmount times potency, and
 * the description is built from the same product, so the text matches what use sends.
 */
package bradaVex.potions;

import basemod.abstracts.CustomPotion;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import spireTogether.network.P2P.P2PManager;

import bradaVex.BradaVex;
import bradaVex.patches.CustomPotionEnums;
import bradaVex.patches.MultiplayerRelayPatch;

public class ArcaneGrenade extends CustomPotion {
    public static final String POTION_ID = BradaVex.makeID("ArcaneGrenade");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(ArcaneGrenade.POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;
    /**
     * Relay per point of potency; potency 1 sends 10, potency 2 sends 20.
     */
    public final int relayAmount = 10;

    public ArcaneGrenade() {
        //Name, ID, Rarity, Size, Colors
        super(NAME, POTION_ID, PotionRarity.RARE, CustomPotionEnums.ARCANE_GRENADE, PotionColor.STRENGTH);
        this.potency = getPotency();
        this.isThrown = false;
    }

    public void initializeData() {
        this.potency = this.getPotency();
        // The number is placed between the two localized description pieces.
        this.description = DESCRIPTIONS[0] + (relayAmount * potency) + DESCRIPTIONS[1];
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }

    public void use(AbstractCreature target) {
        // Outside combat, use does nothing.
        if (AbstractDungeon.getCurrRoom().phase == AbstractRoom.RoomPhase.COMBAT) {
            P2PManager.SendData(MultiplayerRelayPatch.MultiplayerGainRelayAction, relayAmount * this.potency);
        }
    }

    public AbstractPotion makeCopy() {
        return new ArcaneGrenade();
    }

    //Potency is set to 1 by game, but you can make it so potency is equal to things like card Magic Number, etc.
    public int getPotency(int potency) {
        return 1;
    }


    public void upgradePotion() {
        // Each upgrade adds one to potency, which raises the amount use sends by 10.
        this.potency++;
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }
}
