/*
 * A block card whose receiver depends on upgrade state. Unupgraded, it gives its block to a random
 * player from getRandomPlayer(true, true). Upgraded, it is aimed with an ally-only targeting rule
 * and gives block only when the chosen creature is a CharacterEntity. Nothing happens if no random
 * player is returned or if the target is not a character entity.
 */
package fendeVel.cards.red;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;

public class Protection extends CustomMultiplayerCard
{
    public static final String ID = FendeVel.makeID(Protection.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.RED;

    private static final CardRarity RARITY = CardRarity.COMMON;

    private static final CardTarget TARGET = CardTarget.SELF;

    private static final int COST = 1;
    private static final int BLOCK = 9;

    public Protection()
    {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        baseBlock = BLOCK;
        // block starts equal to baseBlock, so 9 is shown before any damage or block calculation
        // has run.
        this.block = BLOCK;
    }

    public void use(AbstractPlayer p, AbstractMonster m)
    {
        if(upgraded)
        {
            // Targets that are not CharacterEntity, such as ordinary monsters, are skipped and get
            // no block.
            if(m instanceof CharacterEntity)
            {
                m.addBlock(block);
            }
        }
        else
        {
            P2PPlayer pl = getRandomPlayer(true, true);
            if(pl != null)
            {
                pl.addBlock(block);
            }
        }
    }

    @Override
    public void upgrade()
    {
        if (!upgraded) {
            upgradeName();
            setAllyTargetingRule(AllyCardTargeting.ALLY_ONLY);
            // Switching to an ENEMY target makes the card ask for a creature when played. Together
            // with the ALLY_ONLY rule set above, that creature arrives as m in use.
            this.target = CardTarget.ENEMY;
            CardStrings c = CardCrawlGame.languagePack.getCardStrings(ID);
            // The upgrade text replaces rawDescription before initializeDescription lays it out
            // again.
            rawDescription = c.UPGRADE_DESCRIPTION;
            initializeDescription();
        }
    }
}
