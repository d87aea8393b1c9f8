/*
 * The relic reacts to allies' card changes. When an ally in the same room and action exhausts a
 * card during combat, and the card is neither a status nor a curse, the holder gets a copy made
 * free for the rest of combat. This happens at most once per turn. usedUp is the per-turn lock: it
 * is cleared at turn start and set when a copy is made. The copy reaches the hand through a VFX
 * action placed at the top of the queue.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.animations.VFXAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.cardManip.ShowCardAndAddToHandEffect;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class UndeadBranch extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("UndeadBranch");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("UndeadBranch.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("UndeadBranch.png"));

    public UndeadBranch()
    {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
    }


    @Override
    public void atTurnStart() {
        // Clearing the lock at each turn start is what allows one copy per turn.
        usedUp = false;
    }

    // Once per turn, when an ally in the same fight exhausts a non-status, non-curse card, add a free copy to hand
    @Override
    public void onAllyChangedCards(P2PPlayer player, CardGroup.CardGroupType groupType, ArrayList<AbstractCard> gainedCards, ArrayList<AbstractCard> lostCards) {
        super.onAllyChangedCards(player, groupType, gainedCards, lostCards);

        // Only gains to the exhaust pile count, so cards moved to other piles or only lost do
        // nothing.
        if (player.IsPlayerInSameRoomAndAction()
                && groupType == CardGroup.CardGroupType.EXHAUST_PILE
                && gainedCards.size() > 0
        ){
            for (AbstractCard c : gainedCards){
                if (c.type != AbstractCard.CardType.STATUS && c.type != AbstractCard.CardType.CURSE
                        && SpireHelp.Gameplay.AreMonstersPresent()
                )
                {
                    UndeadBranch b = (UndeadBranch) AbstractDungeon.player.getRelic(ID);
                    // The lock is read from the relic fetched by ID on the player.
                    if (!b.usedUp){
                        usedUp = true;
                        // makeSameInstanceOf copies the card with its upgrades, so changing the
                        // copy's cost leaves the ally's card alone.
                        AbstractCard cpy = c.makeSameInstanceOf();
                        // Lowering the cost by 999 for this combat brings any normal cost down to
                        // zero.
                        cpy.modifyCostForCombat(-999);
                        // addToTop puts the copy in hand ahead of actions already queued.
                        AbstractDungeon.actionManager.addToTop(new VFXAction(new ShowCardAndAddToHandEffect(cpy)));
                        // SpireHelp.Gameplay.UnEndTurn is called right after the copy is queued,
                        // in the same pass.
                        SpireHelp.Gameplay.UnEndTurn();
                    }
                }

            }

        }

    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
