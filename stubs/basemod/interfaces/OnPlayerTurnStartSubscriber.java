// Stand-in for the modding library's OnPlayerTurnStartSubscriber: told when the player's turn starts.
package basemod.interfaces;

public interface OnPlayerTurnStartSubscriber {
    void receiveOnPlayerTurnStart();
}
