// Stand-in for the multiplayer host's NetworkLocation: where on the map a player is (the floor; the
// stand-in has one room, with no separate actions, per floor).
package spireTogether.network.objects.rooms;

import spireTogether.util.SpireHelp;

public class NetworkLocation {
    public int floor;

    public NetworkLocation(int floor) {
        this.floor = floor;
    }

    /** Whether this is where the local player is now. */
    public boolean IsSameAsCurrentRoomAndAction() {
        return equals(SpireHelp.Gameplay.GetMapLocation());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkLocation && ((NetworkLocation) o).floor == floor;
    }

    @Override
    public int hashCode() {
        return floor;
    }
}
