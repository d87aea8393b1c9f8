/*
 * Relic that, when picked up, lets the player copy one card from the combined decks of all
 * embarked players into their own deck. onEquip converts each player's NetworkCard to a standard
 * card, pools them, and queues a one-card SelectCardsAction on the mod's PersistentActionManager.
 * The selection callback then queues an AddCardToDeckAction for each chosen card on the same
 * manager.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.unique.AddCardToDeckAction;
import com.megacrit.cardcrawl.cards.AbstractCard;

import dLib.actions.SelectCardsAction;
import dLib.util.PersistentActionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class InscribedMirror extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("InscribedMirror");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("InscribedMirror.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("InscribedMirror.png"));

    public InscribedMirror() {
        super(ID, IMG, OUTLINE, RelicTier.SHOP, LandingSound.MAGICAL);
    }

    @Override
    public void onEquip() {
        super.onEquip();
        flash();

        // Cards from every embarked player go into one list, so the same card in several decks
        // appears as separate entries.
        final ArrayList<AbstractCard> totalCards = new ArrayList<>();
        for(P2PPlayer p : GetEmbarkedPlayers()) {
            for(NetworkCard c : p.deck)
                totalCards.add(c.ToStandard());
        }

        // The selection count is 1 and the prompt text is fixed here.
        PersistentActionManager.get(fendeVel.FendeVel.getModID()).addToBottom(new SelectCardsAction(totalCards, 1, "Select a card to copy:", new Consumer<List<AbstractCard>>() {
            @Override
            public void accept(List<AbstractCard> abstractCards) {
                // Each chosen card is queued as its own AddCardToDeckAction; an empty selection
                // adds nothing.
                for(AbstractCard c : abstractCards) {
                    PersistentActionManager.get(fendeVel.FendeVel.getModID()).addToBottom(new AddCardToDeckAction(c));
                }
            }
        }));
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
