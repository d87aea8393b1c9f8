// Stand-in for the modding library's EditRelicsSubscriber: told when to register its relics.
package basemod.interfaces;

public interface EditRelicsSubscriber {
    void receiveEditRelics();
}
