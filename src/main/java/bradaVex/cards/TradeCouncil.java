/*
 * Puts a TradeOffer in the hand of every player from GetPlayers(true, true) and in the user's
 * hand. The TradeOffer is upgraded when this card is. The user then says a random TradeCouncil
 * phrase for 5 seconds. The card exhausts, and its preview shows the TradeOffer it will give.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.actions.animations.TalkAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import theUnchainedMod.cards.TradeOffer;
import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.util.UtilityClass;

public class TradeCouncil extends CustomMultiplayerCard
{
    public static final String ID = BradaVex.makeID(TradeCouncil.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("TradeCouncil.png");
    private static final CardStrings STRINGS = CardCrawlGame.languagePack.getCardStrings(TradeCouncil.ID);
    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 1;

    public TradeCouncil() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        // This preview is replaced with an upgraded TradeOffer when this card is upgraded.
        this.cardsToPreview = new TradeOffer();

        this.exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // One instance is built and used for every player's network card and for the local hand.
        TradeOffer card = new TradeOffer();
        if (upgraded) {
            card.upgrade();
        }

        // Each player gets a NetworkCard generated from the same, possibly upgraded, instance.
        for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
        {
            player.addCard(
                    NetworkCard.Generate(card),
                    CardGroup.CardGroupType.HAND
            );
        }

        // The user's own copy is queued at the bottom, before the talk action queued after it.
        AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(card));

        addToBot(
                new TalkAction(
                        true,
                        UtilityClass.GetRandomTalkPhrase(UtilityClass.TalkActionType.TradeCouncil),
                        5.0F,
                        5.0F
                )
        );
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            rawDescription = STRINGS.UPGRADE_DESCRIPTION;
            // A new upgraded TradeOffer becomes the preview, so the preview matches what use will
            // hand out.
            TradeOffer card = new TradeOffer();
            card.upgrade();
            this.cardsToPreview = card;
            initializeDescription();
        }
    }
}
