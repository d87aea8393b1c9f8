// Stand-in for the multiplayer host's campfire Trade option: usable until a trade was done here.
package spireTogether.campfireOptions;

public class TradeOption {
    /** Set once the local player has traded at this campfire. */
    public static boolean alreadyTraded;
    public boolean usable = true;

    public void updateUsability(boolean canUse) {
        usable = canUse;
    }

    public void update() {
        updateUsability(!alreadyTraded);
    }
}
