// Stand-in for the modding library's EditCardsSubscriber: told when to register its cards.
package basemod.interfaces;

public interface EditCardsSubscriber {
    void receiveEditCards();
}
