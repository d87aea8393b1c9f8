// Stand-in for the game engine's StrikeEffect: the damage number over a creature (nothing is drawn).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class StrikeEffect extends AbstractGameEffect {
    public StrikeEffect(AbstractCreature target, float x, float y, int number) {
    }
}
