// Stand-in for the game engine's BlockedWordEffect: the word shown when a hit is blocked (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class BlockedWordEffect extends AbstractGameEffect {
    public BlockedWordEffect(AbstractCreature target, float x, float y, String msg) {
    }
}
