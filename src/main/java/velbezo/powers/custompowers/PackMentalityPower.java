/*
 * Implements a buff that, in a multiplayer game, makes a random player draw one card each time the
 * local player manually discards. The trigger comes from PowerDiscardHookPatch's OnDiscardThing
 * hook. amount only feeds the description and does not scale the draw.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.patches.PowerDiscardHookPatch;
import velbezo.powers.BasePower;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class PackMentalityPower extends BasePower implements CloneablePowerInterface, PowerDiscardHookPatch.OnDiscardThing {
    public static final String POWER_ID = VelbeZoMod.makeID("PackMentalityPower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;

    public PackMentalityPower(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        return new PackMentalityPower(owner, amount);
    }

    @Override
    public void onManualDiscardThing() {
        //If this is a multiplayer game
        if (Vars.MultiCheck())
        {
            //A random ally draws a card
            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
            // The draw stays at one no matter how many stacks the power has.
            player.draw(1);
        }
    }
}
