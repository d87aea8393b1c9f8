// Stand-in for the modding library's CloneablePowerInterface: a power that can make a copy of itself.
package basemod.interfaces;

import com.megacrit.cardcrawl.powers.AbstractPower;

public interface CloneablePowerInterface {
    AbstractPower makeCopy();
}
