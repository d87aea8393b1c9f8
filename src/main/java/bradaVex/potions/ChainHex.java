/*
 * Rare potion that hands a Chain Hex chain power to every player. Remote players get the power
 * directly on their network entries, along with a ChainHexFinishedChainAction message. The local
 * player first has every chain power already on them finished, then gets the new one through a
 * queued ApplyPowerAction. Both the Unchained mod's chain powers and this mod's multiplayer chain
 * powers are finished. The power's block is chainBlockAmount times potency, the same number the
 * description shows.
 */
package bradaVex.potions;

import basemod.abstracts.CustomPotion;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.powers.AbstractChainPower;

import bradaVex.BradaVex;
import bradaVex.patches.CustomPotionEnums;
import bradaVex.powers.AbstractMultiplayerChainPower;
import bradaVex.powers.ChainHexChainPower;

public class ChainHex extends CustomPotion {
    public static final String POTION_ID = BradaVex.makeID("ChainHex");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(ChainHex.POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;
    /**
     * Block per point of potency; potency 1 gives 6, potency 2 gives 12.
     */
    public final int chainBlockAmount = 6;

    /**
     * Message key sent to each remote player together with the new power; it carries the value 1.
     */
    public static String ChainHexFinishedChainAction = "ChainHexFinishedChainAction";

    public ChainHex() {
        //Name, ID, Rarity, Size, Colors
        super(NAME, POTION_ID, PotionRarity.RARE, CustomPotionEnums.CHAIN_HEX, PotionColor.SMOKE);
        this.potency = getPotency();
        this.isThrown = false;
    }

    public void initializeData() {
        this.potency = this.getPotency();
        this.description = DESCRIPTIONS[0] + (chainBlockAmount * potency) + DESCRIPTIONS[1];
        this.tips.clear();
        this.tips.add(new PowerTip(this.name, this.description));
    }

    public void use(AbstractCreature target) {
        AbstractCreature p = AbstractDungeon.player;
        for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
        {
            P2PManager.SendData(player.id, ChainHexFinishedChainAction, 1);
            // The local player is passed as both owner and source of each remote copy.
            player.addPower(new ChainHexChainPower(p, p, chainBlockAmount * this.potency, AbstractCard.CardType.SKILL));
        }

        // The new local power is only applied when the queued action runs, so finishing happens
        // before it exists and this loop never finishes the new chain.
        for(AbstractPower pwr : p.powers)
        {
            if(pwr instanceof AbstractChainPower)
            {
                ((AbstractChainPower) pwr).finishMe();
            }
            else if (pwr instanceof AbstractMultiplayerChainPower)
            {
                ((AbstractMultiplayerChainPower) pwr).finishMe();
            }
        }
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new ChainHexChainPower(p, p, chainBlockAmount * this.potency, AbstractCard.CardType.SKILL)));
    }

    public AbstractPotion makeCopy() {
        return new ChainHex();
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
