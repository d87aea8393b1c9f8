/*
 * Hands out FullCharge cards: playing GroupCharge queues one FullCharge into the user's own draw
 * pile at a random spot and sends a generated FullCharge to the draw pile of each player that
 * getPlayers(true, true) returns. The card costs 2, exhausts, and shows FullCharge as its preview.
 */
package fendeVel.cards.colorless;

import com.megacrit.cardcrawl.actions.common.MakeTempCardInDrawPileAction;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;

public class GroupCharge extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(GroupCharge.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.RARE;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.COLORLESS;

    private static final int COST = 2;

    public GroupCharge(){
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        exhaust = true;

        cardsToPreview = new FullCharge();
        disableRaidSpawn();
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The local copy goes through the action queue, while the other players get theirs through
        // P2PPlayer.addCard.
        addToBot(new MakeTempCardInDrawPileAction(new FullCharge(), 1, true, true));

        for (P2PPlayer player : getPlayers(true, true)){
            player.addCard(NetworkCard.Generate(new FullCharge()), CardGroup.CardGroupType.DRAW_PILE);
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // The upgrade makes the card start in the opening hand and puts the upgrade text in
            // front of the base description.
            isInnate = true;
            CardStrings c = CardCrawlGame.languagePack.getCardStrings(ID);
            this.rawDescription = c.UPGRADE_DESCRIPTION + c.DESCRIPTION;
            this.initializeDescription();
        }
    }
}
