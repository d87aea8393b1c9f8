// Stand-in for the game engine's MonsterInfo: an encounter's ID and its weight in a dungeon's pool.
package com.megacrit.cardcrawl.monsters;

public class MonsterInfo {
    public String name;
    public float weight;

    public MonsterInfo(String name, float weight) {
        this.name = name;
        this.weight = weight;
    }
}
