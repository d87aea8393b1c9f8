/*
 * A rare potion that, when used, queues one BonepileAction per point of potency for the player,
 * using the skull that is active at that moment. In a multiplayer run it also sends the potency to
 * the other players. Potency is always 4. initializeData builds the description from the potency
 * and rebuilds the tooltips as a main tip plus a second tip from DESCRIPTIONS[2] and [3].
 */
package velbezo.potions;

import basemod.abstracts.CustomPotion;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import velbezo.VelbeZoMod;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import skulmod.util.CustomActions.SkullActions.BonepileAction;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class HunterJuice extends CustomPotion {
    public static final String POTION_ID = VelbeZoMod.makeID(HunterJuice.class.getSimpleName());
    /**
     * Set once in the static block, so the language pack must be loaded before this class is first
     * used.
     */
    private static final PotionStrings potionStrings;
    public static final String NAME;
    public static final String[] DESCRIPTIONS;

    static {
        potionStrings = CardCrawlGame.languagePack.getPotionString(POTION_ID);
        NAME = potionStrings.NAME;
        DESCRIPTIONS = potionStrings.DESCRIPTIONS;
    }

    public HunterJuice() {
        super(NAME, POTION_ID, AbstractPotion.PotionRarity.RARE, AbstractPotion.PotionSize.JAR, AbstractPotion.PotionColor.ENERGY);
        isThrown = false;
        targetRequired = false;
        labOutlineColor = Color.WHITE.cpy();
        // Replaces the default tooltips with the potion's own tip and an extra tip taken from
        // DESCRIPTIONS[2] and [3].
        tips.clear();
        tips.add(new PowerTip(name, description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[2], potionStrings.DESCRIPTIONS[3]));
    }

    @Override
    public void initializeData() {
        potency = getPotency();
        // With potency 4, the description is DESCRIPTIONS[0] followed by "4" and then
        // DESCRIPTIONS[1].
        description = potionStrings.DESCRIPTIONS[0] + potency + potionStrings.DESCRIPTIONS[1];
        tips.clear();
        tips.add(new PowerTip(name, description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[2], potionStrings.DESCRIPTIONS[3]));
    }


    @Override
    public void use(AbstractCreature target) {
        // Potency 4 queues four actions, and a potency of 0 or below queues none;
        // ChooseASkull.ActiveSkull is read when each action is created.
        for (int Loops = potency; Loops > 0; Loops--)
        {
            addToBot(new BonepileAction(AbstractDungeon.player, null, null, ChooseASkull.ActiveSkull));
        }
        if (Vars.MultiCheck())
        {
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
            {
                // The message carries the total potency once, not one message per queued action.
                player.SendData(SkulRequests.BonepileMsg(potency));
            }
        }
    }

    @Override
    public CustomPotion makeCopy() {
        return new HunterJuice();
    }

    public int getPotency(int ascensionLevel) {
        // The ascension level is ignored.
        return 4;
    }

}
