/*
 * Gathers the block of every player from getPlayers(true, true) onto the local player and then
 * applies taunt to the target. Each player's block is read before being cleared, and the total is
 * granted as a single GainBlockAction. The taunt of magicNumber (5) is queued after the block, and
 * upgrading only lowers the cost from 2 to 1.
 */
package fendeVel.cards.red;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;
import fendeVel.actions.ApplyTauntAction;

public class Reinforce extends CustomMultiplayerCard
{
    public static final String ID = FendeVel.makeID(Reinforce.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Reinforce.png");

    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.RED;

    private static final CardRarity RARITY = CardRarity.UNCOMMON;

    private static final CardTarget TARGET = CardTarget.ENEMY;

    private static final int COST = 2;
    private static final int UPGRADE_COST = 1;
    private static final int MAGIC = 5;

    public Reinforce()
    {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        baseMagicNumber = MAGIC;
        magicNumber = baseMagicNumber;
        damage = 0;
    }

    public void use(AbstractPlayer p, AbstractMonster m)
    {
        Integer totalBlock = 0;
        for(P2PPlayer player : getPlayers(true, true))
        {
            totalBlock += player.block;
            // The block is read into the total before it is cleared, so reversing these two lines
            // would collect zero.
            player.loseBlock();
        }
        // Zero block queues no gain action. Allies holding 4 and 6 block give the local player 10.
        if(totalBlock > 0)
        {
            AbstractDungeon.actionManager.addToBottom(new GainBlockAction(p, totalBlock));
        }
        // Taunt is applied even when no block was gathered.
        AbstractDungeon.actionManager.addToBottom(new ApplyTauntAction(m, p, magicNumber));
    }

    @Override
    public void upgrade()
    {
        if (!upgraded) {
            upgradeName();
            upgradeBaseCost(UPGRADE_COST);
            initializeDescription();
        }
    }
}
