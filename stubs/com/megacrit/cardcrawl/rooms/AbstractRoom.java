// Stand-in for the game engine's AbstractRoom: the room's phase, monsters, event and rewards.
package com.megacrit.cardcrawl.rooms;

import com.megacrit.cardcrawl.events.AbstractEvent;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.rewards.RewardItem;

import java.util.ArrayList;

public class AbstractRoom {
    public enum RoomPhase { COMBAT, EVENT, COMPLETE, INCOMPLETE }

    public RoomPhase phase = RoomPhase.INCOMPLETE;
    public MonsterGroup monsters = new MonsterGroup();
    public AbstractEvent event;
    public ArrayList<RewardItem> rewards = new ArrayList<>();
    public String bgm;

    public void addGoldToRewards(int gold) {
        for (RewardItem r : rewards) {
            if (r.type == RewardItem.RewardType.GOLD) {
                r.goldAmt += gold;
                return;
            }
        }
        rewards.add(new RewardItem(gold));
    }

    public void playBgmInstantly(String key) {
        // This only records the key; the game's room also starts the music.
        bgm = key;
    }
}
