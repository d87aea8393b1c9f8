// Stand-in for the game engine's EventRoom.
package com.megacrit.cardcrawl.rooms;

public class EventRoom extends AbstractRoom {
    public EventRoom() {
        phase = RoomPhase.EVENT;
    }
}
