// Stand-in for stslib's OnObtainCard: a card told when it joins the master deck.
package com.evacipated.cardcrawl.mod.stslib.cards.interfaces;

public interface OnObtainCard {
    void onObtainCard();
}
