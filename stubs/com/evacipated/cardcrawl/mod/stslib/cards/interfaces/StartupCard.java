// Stand-in for stslib's StartupCard: a card in the deck that acts at battle start, before the draw.
package com.evacipated.cardcrawl.mod.stslib.cards.interfaces;

public interface StartupCard {
    boolean atBattleStartPreDraw();
}
