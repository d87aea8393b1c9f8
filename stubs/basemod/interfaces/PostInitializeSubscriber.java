// Stand-in for the modding library's PostInitializeSubscriber: told once the game has started up.
package basemod.interfaces;

public interface PostInitializeSubscriber {
    void receivePostInitialize();
}
