/*
 * Lets a card pull cards from other players over the network and give the local player random
 * replacements. Playing it sends a transfer request for magicNumber cards to each player from
 * getPlayers(true, true), tagged with this card's ID. FeedbackPatch runs after
 * P2PMessageSender.Send_RequestFeedback and acts only when the feedback carries that same ID. For
 * each returned network card it puts the card in the target player's exhaust pile and queues a
 * random card of matching rarity into the hand. It then calls UnEndTurn, so the request ID is the
 * only link between the play and the reply.
 */
package fendeVel.cards.red;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageSender;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;

public class ControlledFlame extends CustomMultiplayerCard
{
    public static final String ID = FendeVel.makeID(ControlledFlame.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.RED;

    private static final CardRarity RARITY = CardRarity.RARE;

    private static final CardTarget TARGET = CardTarget.SELF;

    private static final int COST = 2;
    private static final int MAGIC = 3;
    private static final int UPGRADED_MAGIC = 2;

    public ControlledFlame()
    {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        baseMagicNumber = MAGIC;
        magicNumber = baseMagicNumber;

        disableRaidSpawn();
    }

    public void use(AbstractPlayer p, AbstractMonster m)
    {
        for(P2PPlayer pl : getPlayers(true, true))
        {
            // The card ID is the request ID, which is how FeedbackPatch tells this card's replies
            // apart from any other request feedback.
            pl.transferRequest(magicNumber, false, true, true, ID);
        }
    }

    @SpirePatch2(clz = P2PMessageSender.class, method = "Send_RequestFeedback")
    public static class FeedbackPatch
    {
        /**
         * As a SpirePatch2 postfix this runs after every Send_RequestFeedback call and gets that
         * call's arguments by parameter name. Feedback for any other request ID passes through
         * with no effect.
         */
        public static void Postfix(String requestID, Object result, Integer targetID)
        {
            if(requestID.equals(ID))
            {
                P2PPlayer p = P2PManager.GetPlayer(targetID);
                if(p != null)
                {
                    // Unchecked cast: for this request ID the result must be an ArrayList of
                    // NetworkCard, or the loop fails with a ClassCastException.
                    ArrayList<NetworkCard> resultCards = (ArrayList<NetworkCard>) result;
                    for(NetworkCard c : resultCards)
                    {
                        p.addCard(c, CardGroup.CardGroupType.EXHAUST_PILE);

                        CardRarity rarity = c.ToStandard().rarity;
                        // Basic, curse and special rarities are drawn as common instead. For
                        // example, a returned basic card yields a random common card, while a rare
                        // one yields a random rare.
                        if (rarity.equals(CardRarity.BASIC) || rarity.equals(CardRarity.CURSE) || rarity.equals(CardRarity.SPECIAL)) {
                            rarity = CardRarity.COMMON;
                        }

                        AbstractCard card = AbstractDungeon.getCard(rarity);
                        AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(card));
                    }
                }

                // Runs for every reply with this ID, even when the target player is not found and
                // no cards are handled.
                SpireHelp.Gameplay.UnEndTurn();
            }
        }
    }

    @Override
    public void upgrade()
    {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(UPGRADED_MAGIC);
            initializeDescription();
        }
    }

}
