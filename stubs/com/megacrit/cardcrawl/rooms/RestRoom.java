// Stand-in for the game engine's RestRoom with its campfire.
package com.megacrit.cardcrawl.rooms;

import com.megacrit.cardcrawl.ui.campfire.CampfireUI;

public class RestRoom extends AbstractRoom {
    public CampfireUI campfireUI = new CampfireUI();
}
