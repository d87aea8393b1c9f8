/*
 * Plays a random card taken from the players' decks: use gathers the cards of every player from
 * getPlayers(true, false), GetCardOfRarity narrows them to the rarest tier present, and one pick
 * is played at once against a random monster, upgraded if this card is.
 */
package fendeVel.cards.colorless;

import com.megacrit.cardcrawl.actions.common.ExhaustSpecificCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;

public class BlankCard  extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(BlankCard.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("BlankCard.png");

    private static final CardRarity RARITY = CardRarity.RARE;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.COLORLESS;

    private static final int COST = 0;

    public BlankCard(){
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        ArrayList<AbstractCard> cardList = new ArrayList<>();

        // NetworkCard entries become standard cards so their rarity can be read and the card can
        // be played locally.
        for (P2PPlayer pl : getPlayers(true, false)){
            for (NetworkCard c : pl.deck) {
                cardList.add(c.ToStandard());
            }
        }

        if (!cardList.isEmpty()){
            // Tiers fall from rare to uncommon to common; decks with no rare cards and two
            // uncommon cards yield those two. Basic, special and curse cards are never picked, so
            // decks holding only those play nothing.
            ArrayList<AbstractCard> cardsToPlay = GetCardOfRarity(cardList, CardRarity.RARE);
            if (cardsToPlay.isEmpty())
                cardsToPlay = GetCardOfRarity(cardList, CardRarity.UNCOMMON);
            if (cardsToPlay.isEmpty())
                cardsToPlay = GetCardOfRarity(cardList, CardRarity.COMMON);

            if (!cardsToPlay.isEmpty()){
                CardGroup g = new CardGroup(CardGroup.CardGroupType.UNSPECIFIED);
                for (AbstractCard ac : cardsToPlay)
                    g.addToBottom(ac);

            AbstractCard c = g.getRandomCard(new com.megacrit.cardcrawl.random.Random());


                if (upgraded)
                    c.upgrade();

                AbstractMonster randomTarget = AbstractDungeon.getRandomMonster();
                // Damage is calculated against the same monster the card is then used on.
                c.calculateCardDamage(randomTarget);
                c.use(AbstractDungeon.player, randomTarget);

                // The copy sits in no pile, so a one-card group gives ExhaustSpecificCardAction
                // something to remove it from.
                CardGroup cg = new CardGroup( CardGroup.CardGroupType.UNSPECIFIED );
                cg.addToTop( c );
                this.addToBot( new ExhaustSpecificCardAction( c, cg ) );
            }
        }
    }

    /**
     * Returns a new list of the matching cards in input order, or an empty list when nothing
     * matches.
     */
    public ArrayList<AbstractCard> GetCardOfRarity(ArrayList<AbstractCard> cards, CardRarity rarity) {
        ArrayList<AbstractCard> toReturn = new ArrayList<>();

        for (AbstractCard c : cards){
            if (c.rarity.equals(rarity))
                toReturn.add(c);
        }

        return toReturn;
    }

    @Override
    public void upgrade() {
        // upgradeName marks the card upgraded, so a second call changes nothing.
        if (!upgraded) {
            upgradeName();
            CardStrings c = CardCrawlGame.languagePack.getCardStrings(ID);
            this.rawDescription = c.UPGRADE_DESCRIPTION;
            this.initializeDescription();
        }
    }
}
