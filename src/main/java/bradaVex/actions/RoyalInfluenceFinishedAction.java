package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.utility.NewQueueCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.UIStrings;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.util.SpireHelp;

/**
 * Plays the stored card automatically against a random target: a random living monster by default,
 * or a random player when the card is an ally-only multiplayer card. The target is chosen at
 * update time, and the play is queued at the bottom of the action queue. The action then finishes
 * at once.
 */
public class RoyalInfluenceFinishedAction extends AbstractGameAction
{
    AbstractCard cardToPlay;

    public RoyalInfluenceFinishedAction(AbstractCard card)
    {
        actionType = ActionType.CARD_MANIPULATION;
        duration = this.startDuration = Settings.ACTION_DUR_FAST;
        cardToPlay = card;
    }

    @Override
    public void update()
    {
        // The true argument limits the choice to living monsters, and cardRandomRng keeps the
        // choice on the game's seeded card randomness.
        AbstractCreature randomMonster = AbstractDungeon.getCurrRoom().monsters.getRandomMonster(null, true, AbstractDungeon.cardRandomRng);
        // Ally-only multiplayer cards target a random player instead of a monster
        if (cardToPlay instanceof CustomMultiplayerCard)
        {
            CustomMultiplayerCard mpCard = (CustomMultiplayerCard) cardToPlay;
            if (mpCard.getAllyTargetingRule() == CustomMultiplayerCard.AllyCardTargeting.ALLY_ONLY)
            {
                // This overwrites the monster picked above, so the monster roll is still made even
                // when it is not used.
                randomMonster = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true).GetEntity();
            }
        }

        // Queued as an autoplayed, non-immediate card, so it plays without the player choosing a
        // target.
        addToBot(new NewQueueCardAction(cardToPlay, randomMonster, false, true));
        isDone = true;
    }

    private static final UIStrings uiStrings = CardCrawlGame.languagePack.getUIString("bradaVex:SympathyLinkAction");
    public static final String[] TEXT = uiStrings.TEXT;
}
