/*
 * Card that gives an AllForAllPower to every player in the multiplayer player list and queues one
 * more for the player who played it. Whether the player holds DeliciousChurroPower is read once at
 * play time. If so, every one of those grants happens twice and the churro power's specific
 * trigger fires once. Upgrading changes nothing but the cost.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.DeliciousChurroPower;

import bradaVex.BradaVex;
import bradaVex.powers.AllForAllPower;

@AutoAdd.Ignore
public class AllForAll extends CustomMultiplayerCard {

    public static final String ID = BradaVex.makeID(AllForAll.class.getSimpleName());
    public static final String IMG = TheUnchainedMod.makeCardPath("StareDown.png");
    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.RARE;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.SELF;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
    public static final AbstractCard.CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;


    public AllForAll() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Read before any power is added or the churro trigger fires, so nothing later in this
        // method can change whether the doubling applies to this play.
        final boolean playerHasChurrosPowerOnPlay = p.hasPower(DeliciousChurroPower.POWER_ID);

        for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true,true)) {
            player.addPower(new AllForAllPower(p,p,TYPE));
            if (playerHasChurrosPowerOnPlay) player.addPower(new AllForAllPower(p,p,TYPE));
        }

        // addToTop puts this grant ahead of actions already queued. The churro grant below is also
        // pushed to the top, so it lands above this one.
        AbstractDungeon.actionManager.addToTop(new ApplyPowerAction(p, p, new AllForAllPower(p,p,TYPE)));

        if(playerHasChurrosPowerOnPlay){
            p.getPower(DeliciousChurroPower.POWER_ID).onSpecificTrigger();
            AbstractDungeon.actionManager.addToTop(new ApplyPowerAction(p, p, new AllForAllPower(p,p,TYPE)));
        }

    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // The upgrade only lowers the cost from 1 to 0.
            upgradeBaseCost(0);
            initializeDescription();
        }
    }
}
