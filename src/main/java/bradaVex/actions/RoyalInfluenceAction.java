/*
 * Lets the player pick one non-status, non-curse card from hand and exhaust it. A purge-on-use
 * copy of that card becomes a RoyalInfluencePower, which is sent to every listed multiplayer
 * player and also applied locally. The first update filters the hand and either resolves at once
 * or opens the hand-select screen. Later updates wait for that screen and process the choice.
 * Cards that were set aside are put back into the hand on every path that finishes the action.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.UIStrings;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import bradaVex.powers.RoyalInfluencePower;

public class RoyalInfluenceAction extends AbstractGameAction {
    private static final UIStrings uiStrings = CardCrawlGame.languagePack.getUIString("bradaVex:RoyalInfluenceAction");
    public static final String[] TEXT;
    private final AbstractPlayer p;
    private final int chainLength;

    /**
     * Holds the hand cards removed for the duration of the selection; returnCards puts them back.
     */
    ArrayList<AbstractCard> cardsNotToTurnIntoChains = new ArrayList<>();

    public RoyalInfluenceAction(int chainLength) {
        this.actionType = ActionType.CARD_MANIPULATION;
        this.p = AbstractDungeon.player;
        this.duration = Settings.ACTION_DUR_FAST;
        this.chainLength = chainLength;
    }

    public void update() {
        // This is true only on the first update, because each tickDuration call lowers duration.
        if (this.duration == Settings.ACTION_DUR_FAST) {
            // Status and curse cards are set aside so they can't be chosen
            for (AbstractCard selectedCard : p.hand.group) {
                if (selectedCard.type == AbstractCard.CardType.STATUS || selectedCard.type == AbstractCard.CardType.CURSE) {
                    cardsNotToTurnIntoChains.add(selectedCard);
                }
            }
            // The filtered cards are removed so the select screen cannot offer them, which means
            // each exit below has to call returnCards.
            p.hand.group.removeAll(cardsNotToTurnIntoChains);

            // If only status or curse cards were in hand, they are put back and nothing happens.
            if (this.p.hand.group.isEmpty()) {
                returnCards();
                this.isDone = true;
                return;
            }
            if (this.p.hand.group.size() > 1) {
                // Requests exactly one card; the action stays alive so later updates can read the
                // result.
                AbstractDungeon.handCardSelectScreen.open(TEXT[0], 1, false, false, false, false);
                this.tickDuration();
                return;
            }
            // With a single eligible card, the choice is made automatically and the screen is
            // skipped.
            if (this.p.hand.group.size() == 1) {
                RoyalInfluenceEffectOnCard(p.hand.group.get(0));
                returnCards();
                this.isDone = true;
                return;
            }
        }

        // Runs once the screen has produced a selection that has not been handled yet.
        if (!AbstractDungeon.handCardSelectScreen.wereCardsRetrieved) {
            for (AbstractCard selectedCard : AbstractDungeon.handCardSelectScreen.selectedCards.group) {
                RoyalInfluenceEffectOnCard(selectedCard);
            }

            returnCards();
            // Setting the flag and clearing the list stops the same selection from being processed
            // again.
            AbstractDungeon.handCardSelectScreen.wereCardsRetrieved = true;
            AbstractDungeon.handCardSelectScreen.selectedCards.group.clear();
            this.isDone = true;
        }

        this.tickDuration();
    }

    /**
     * Puts the set-aside cards on top of the hand and re-lays the hand so their positions update.
     */
    private void returnCards() {
        for (AbstractCard c : cardsNotToTurnIntoChains) {
            p.hand.addToTop(c);
        }

        p.hand.refreshHandLayout();
    }

    private void RoyalInfluenceEffectOnCard(AbstractCard selectedCard)
    {
        AbstractCard tmpCard = selectedCard.makeStatEquivalentCopy();
        // purgeOnUse makes the copy vanish after it is played instead of going to a pile.
        tmpCard.purgeOnUse = true;
        NetworkCard netCard = NetworkCard.Generate(tmpCard);
        RoyalInfluencePower newPwr = new RoyalInfluencePower(p, p, chainLength, netCard);
        // The power name comes from the card type: for example, a Skill becomes "Skill Chain", and
        // any other type gives "TypeNotFound Chain".
        String cardType = "TypeNotFound";
        if (tmpCard.type == AbstractCard.CardType.ATTACK) {
            cardType = "Attack";
        } else if (tmpCard.type == AbstractCard.CardType.SKILL) {
            cardType = "Skill";
        } else if (tmpCard.type == AbstractCard.CardType.POWER) {
            cardType = "Power";
        }
        newPwr.name = cardType + " Chain";

        // The same newPwr instance is passed to each non-null player and then to the local apply
        // below.
        for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
        {
            if (player != null)
            {
                player.addPower(newPwr);
            }
        }

        addToBot(new ApplyPowerAction(p, p, newPwr));
        p.hand.moveToExhaustPile(selectedCard);
    }

    static {
        TEXT = uiStrings.TEXT;
    }
}
