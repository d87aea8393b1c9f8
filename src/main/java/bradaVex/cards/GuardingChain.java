/*
 * Gives GuardingChainPower, carrying the card's block value, to every player returned by
 * GetPlayers(true, true) and to the user. When the user holds DeliciousChurroPower at the moment
 * of play, each of them receives a second copy. The churro power is then triggered once.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.DeliciousChurroPower;

import bradaVex.BradaVex;
import bradaVex.powers.GuardingChainPower;

/**
 * Kept out of BaseMod's automatic card registration.
 */
@AutoAdd.Ignore
public class GuardingChain extends CustomMultiplayerCard
{
    public static final String ID = BradaVex.makeID(GuardingChain.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("GuardingChain.png");
    private static final CardRarity RARITY = CardRarity.COMMON;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;
    private static final int BLOCK = 8;
    private static final int UPGRADE_PLUS_BLOCK = 3;

    public GuardingChain() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        this.block = BLOCK;
        this.baseBlock = BLOCK;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The check is read once, before any power is applied, so every recipient gets the same
        // number of copies.
        boolean playerHasChurrosPowerOnPlay = p.hasPower(DeliciousChurroPower.POWER_ID);

        for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
        {
            // p is owner and source; the receiving player's entity is passed as the last argument.
            player.addPower(new GuardingChainPower(p, p, block, TYPE, player.GetEntity()));
            if(playerHasChurrosPowerOnPlay)
            {
                player.addPower(new GuardingChainPower(p, p, block, TYPE, player.GetEntity()));
            }
        }

        // addToTop makes the user's own power resolve ahead of the actions already queued.
        AbstractDungeon.actionManager.addToTop(
                new ApplyPowerAction(p, p, new GuardingChainPower(p, p, block, TYPE, p))
        );
        if(playerHasChurrosPowerOnPlay)
        {
            // onSpecificTrigger is called once per play, even though every player got a second
            // copy.
            p.getPower(DeliciousChurroPower.POWER_ID).onSpecificTrigger();
            AbstractDungeon.actionManager.addToTop(
                    new ApplyPowerAction(p, p, new GuardingChainPower(p, p, block, TYPE, p))
            );
        }
    }

    @Override
    public void upgrade() {
        if (!this.upgraded)
        {
            upgradeName();
            // Block goes from 8 to 11.
            upgradeBlock(UPGRADE_PLUS_BLOCK);
            initializeDescription();
        }
    }
}
