// Stand-in for the game engine's CardRewardScreen: the offered cards and their places.
package com.megacrit.cardcrawl.screens;

import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;

public class CardRewardScreen {
    private static float PAD_X = 40f;
    public ArrayList<AbstractCard> rewardGroup = new ArrayList<>();

    public void placeCards(float x, float y) {
        for (int i = 0; i < rewardGroup.size(); i++) {
            rewardGroup.get(i).target_x = x + (i - (rewardGroup.size() - 1) / 2f) * (AbstractCard.IMG_WIDTH + PAD_X);
            rewardGroup.get(i).target_y = y;
        }
    }
}
