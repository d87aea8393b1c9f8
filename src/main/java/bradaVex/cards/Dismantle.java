/*
 * Skill that strips all block from the targeted enemy and hands the amount it had to players as
 * block. Before the upgrade, one random player from the multiplayer list gets it. Once upgraded,
 * every player in the list gets it. The block value is read before the removal is queued, so it
 * reflects the enemy's block at the moment of play.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.actions.common.RemoveAllBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;

@AutoAdd.Ignore
public class Dismantle extends CustomMultiplayerCard {

    public static final String ID = BradaVex.makeID(Dismantle.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("Dismantle.png");
    private static final AbstractCard.CardRarity RARITY = AbstractCard.CardRarity.UNCOMMON;
    private static final AbstractCard.CardTarget TARGET = AbstractCard.CardTarget.ENEMY;
    private static final AbstractCard.CardType TYPE = AbstractCard.CardType.SKILL;
    public static final AbstractCard.CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final CardStrings STRINGS = CardCrawlGame.languagePack.getCardStrings(Dismantle.ID);
    private static final int COST = 1;

    public Dismantle() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        int blockStolen = m.currentBlock;
        addToBot(new RemoveAllBlockAction(m, p));
        // With zero or negative block, the play ends once the removal is queued, and no player
        // gains anything.
        if (blockStolen <= 0) {
            return;
        }

        if (upgraded) {
            // For example, an enemy with 12 block gives 12 to each listed player when upgraded,
            // instead of 12 to one random player.
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                player.addBlock(blockStolen);
            }
        } else {
            // If no random player comes back, the block goes to the playing player through the
            // action queue instead.
            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
            if (player != null) {
                player.addBlock(blockStolen);
            } else {
                AbstractDungeon.actionManager.addToBottom(new GainBlockAction(p, blockStolen));
            }

        }

    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // The upgrade changes no numbers, only the description and which branch use takes.
            rawDescription = STRINGS.UPGRADE_DESCRIPTION;
            initializeDescription();
        }
    }
}
