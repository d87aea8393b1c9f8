// Stand-in for stslib's NeutralPowertypePatch: adds the NEUTRAL power type (neither buff nor
// debuff).
package com.evacipated.cardcrawl.mod.stslib.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class NeutralPowertypePatch {
    @SpireEnum
    public static AbstractPower.PowerType NEUTRAL;
}
