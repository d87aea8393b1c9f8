// Stand-in for stslib's InvisiblePower: marks a power that is not shown.
package com.evacipated.cardcrawl.mod.stslib.powers.interfaces;

public interface InvisiblePower {
}
