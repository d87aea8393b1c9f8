// Stand-in for the game engine's MonsterRoom: a room with a fight.
package com.megacrit.cardcrawl.rooms;

import com.megacrit.cardcrawl.monsters.MonsterGroup;

public class MonsterRoom extends AbstractRoom {
    public MonsterRoom(MonsterGroup monsters) {
        this.monsters = monsters;
        phase = RoomPhase.COMBAT;
    }
}
