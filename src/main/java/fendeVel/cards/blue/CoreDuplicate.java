/*
 * A Skill that pools every Power card from the decks of the players given by getPlayers and lets
 * the user copy one into hand. The selection runs on the mod's persistent action manager, and its
 * callback queues the copy through the normal queue. The card exhausts either way.
 */
package fendeVel.cards.blue;

import com.megacrit.cardcrawl.actions.animations.VFXAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.vfx.cardManip.ShowCardAndAddToHandEffect;

import dLib.actions.SelectCardsAction;
import dLib.util.PersistentActionManager;

import java.util.ArrayList;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;

public class CoreDuplicate extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(CoreDuplicate.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.BLUE;

    private static final int COST = 2;

    public CoreDuplicate() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        exhaust = true;
    }

    public void use(AbstractPlayer p, AbstractMonster m) {
        ArrayList<AbstractCard> totalCards = new ArrayList<>();
        for (P2PPlayer player : getPlayers(true, true)) {
            for (NetworkCard c : player.deck) {
                AbstractCard abstractCard = c.ToStandard();
                // ToStandard may give null, and such entries are skipped; only Power cards enter
                // the pool.
                if(abstractCard != null && abstractCard.type == CardType.POWER) totalCards.add(abstractCard);
            }
        }
        // With an empty pool nothing is queued, and the card still exhausts with no effect.
        if(totalCards.isEmpty()) return;
        // The choice asks for one card, and the callback loops over whatever list it receives,
        // making a copy of each card in it.
        PersistentActionManager.get(FendeVel.getModID()).addToBottom(new SelectCardsAction(totalCards, 1, "Select a card to copy:", abstractCards -> {
            for (AbstractCard c : abstractCards) {
                AbstractCard copy = c.makeStatEquivalentCopy();
                if(upgraded){
                    // A change of -9999 brings the copy's cost for this combat down to zero
                    // whatever it was, because the cost is not kept below zero.
                    copy.modifyCostForCombat(-9999);
                }
                // ShowCardAndAddToHandEffect both shows the copy and places it in hand, so no
                // separate add-to-hand action is needed.
                addToBot(new VFXAction(new ShowCardAndAddToHandEffect(copy)));
            }
        }));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            rawDescription = getUpgradedDescription(cardID);
            initializeDescription();
        }
    }
}
