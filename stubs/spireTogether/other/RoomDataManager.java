// Stand-in for the multiplayer host's RoomDataManager: only the status a room can report.
package spireTogether.other;

public class RoomDataManager {
    public static class StorageFloor {
        public static class StorageRoom {
            public enum RoomStatus { COMBAT_CLEARED }
        }
    }
}
