/*
 * Turns the block held by everyone into one heavy hit on an enemy. calculateCardDamage adds the
 * local player's block to each listed ally's block, applies the normal modifiers, then multiplies
 * by magicNumber. Playing the card strips all that block, records the damage in lastDealtDamage
 * and deals it. makeStatEquivalentCopy carries lastDealtDamage over, so a purge-on-use copy
 * replays the recorded number rather than recomputing it from block that is already gone.
 */
package fendeVel.cards.red;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;

public class OffensiveTactics extends CustomMultiplayerCard
{
    public static final String ID = FendeVel.makeID(OffensiveTactics.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Attack.png");

    private static final CardType TYPE = CardType.ATTACK;
    public static final CardColor COLOR = CardColor.RED;

    private static final CardRarity RARITY = CardRarity.UNCOMMON;

    private static final CardTarget TARGET = CardTarget.ENEMY;

    private static final int COST = 2;
    private static final int MAGIC = 2;
    private static final int UPGRADE_MAGIC = 1;

    /**
     * Stays null until the card is first played through the normal branch. The purge-on-use branch
     * needs it to be non-null.
     */
    public Integer lastDealtDamage;

    public OffensiveTactics()
    {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        baseMagicNumber = MAGIC;
        magicNumber = baseMagicNumber;
        damage = 0;

        disableRaidSpawn();
    }

    public void use(AbstractPlayer p, AbstractMonster m)
    {
        // The replay branch removes no block and deals exactly the recorded damage.
        if(purgeOnUse && lastDealtDamage != null)
        {
            AbstractDungeon.actionManager.addToBottom(new DamageAction(m, new DamageInfo(p, lastDealtDamage, damageTypeForTurn), AbstractGameAction.AttackEffect.SLASH_HORIZONTAL));
        }
        else
        {
            // Block is cleared here, but damage was already worked out by calculateCardDamage, so
            // the hit still uses the block held before the play.
            AbstractDungeon.player.loseBlock();
            for(P2PPlayer player : getPlayers(true, true))
            {
                player.GetEntity().loseBlock();
            }
            lastDealtDamage = damage;
            AbstractDungeon.actionManager.addToBottom(new DamageAction(m, new DamageInfo(p, damage, damageTypeForTurn), AbstractGameAction.AttackEffect.SLASH_HORIZONTAL));
        }
    }

    public AbstractCard makeStatEquivalentCopy()
    {
        OffensiveTactics cpy = (OffensiveTactics)super.makeStatEquivalentCopy();
        cpy.lastDealtDamage = lastDealtDamage;
        return cpy;
    }


    public void calculateCardDamage(AbstractMonster mo) {
        // Example: local block 10 plus one ally with 5 gives base 15. With no modifiers and magic
        // 2 that is 30 damage, or 45 once upgraded to magic 3.
        this.baseDamage = AbstractDungeon.player.currentBlock;
        for(P2PPlayer player : getPlayers(true, true))
        {
            this.baseDamage += player.block;
        }
        super.calculateCardDamage(mo);
        // Multiplying after super means flat modifiers are scaled as well. With 2 Strength the
        // same example becomes (15 + 2) × 2 = 34.
        damage *= magicNumber;
    }

    @Override
    public void upgrade()
    {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(UPGRADE_MAGIC);
            initializeDescription();
        }
    }

    public void initializeDescription(){
        // The extra text is added only while monsters are present. Out of combat the base
        // description is kept.
        if(SpireHelp.Gameplay.AreMonstersPresent()) {
            rawDescription = getRegularDescription(ID) + getUpgradedDescription(ID);
        }
        super.initializeDescription();
    }
    @Override
    public void initializeDescriptionCN()
    {
        if(SpireHelp.Gameplay.AreMonstersPresent()) {
            rawDescription = getRegularDescription(ID) + getUpgradedDescription(ID);
        }
        super.initializeDescriptionCN();
    }

}
