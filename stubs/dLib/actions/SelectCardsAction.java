// Stand-in for the UI library's SelectCardsAction: a card selection screen; the callback gets the
// cards a test set as the player's choice, else the first ones offered.
package dLib.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SelectCardsAction extends AbstractGameAction {
    /**
     * The cards the player will pick, set by a test: each picks the offered card that is the same
     * object or has the same cardID (offered cards are often fresh copies). Empty means the first
     * ones offered. It stays set until the test clears it.
     */
    public static ArrayList<AbstractCard> choice = new ArrayList<>();

    public ArrayList<AbstractCard> cards;
    public String text;
    private final Consumer<List<AbstractCard>> callback;

    public SelectCardsAction(ArrayList<AbstractCard> cards, int amount, String text, Consumer<List<AbstractCard>> callback) {
        this.cards = cards;
        this.amount = amount;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void update() {
        ArrayList<AbstractCard> picked = new ArrayList<>();
        for (AbstractCard wanted : choice) {
            for (AbstractCard c : cards) {
                if (picked.size() < amount && !picked.contains(c) && (c == wanted || c.cardID.equals(wanted.cardID))) {
                    picked.add(c);
                    break;
                }
            }
        }
        if (choice.isEmpty()) for (AbstractCard c : cards) if (picked.size() < amount) picked.add(c);
        callback.accept(picked);
        isDone = true;
    }
}
