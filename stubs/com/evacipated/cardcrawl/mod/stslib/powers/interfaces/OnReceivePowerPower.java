// Stand-in for stslib's OnReceivePowerPower: a power asked before its owner gets another power;
// false stops it.
package com.evacipated.cardcrawl.mod.stslib.powers.interfaces;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public interface OnReceivePowerPower {
    boolean onReceivePower(AbstractPower power, AbstractCreature target, AbstractCreature source);
}
