// Stand-in for the multiplayer host's NetworkPower: a power as other players see it (its ID, amount
// and the UID of the creature holding it).
package spireTogether.network.objects.entities;

import com.megacrit.cardcrawl.powers.AbstractPower;

public class NetworkPower {
    /** The network type's own ID; null for a plain power. */
    public String ID;
    public String realPowerID;
    /** The UID (SpireHelp.Gameplay.CreatureToUID) of the creature holding the power. */
    public String target;
    public int amount;
    private final AbstractPower power;

    public NetworkPower(String ID, String target, AbstractPower power, int amount) {
        this.ID = ID;
        this.realPowerID = power.ID;
        this.target = target;
        this.power = power;
        this.amount = amount;
    }

    /** The power itself (everyone is in this process). */
    public AbstractPower ToStandard() {
        return power;
    }

    /** The network form of a power held by the creature with that UID. */
    public static NetworkPower GetAppropriateObject(String targetID, AbstractPower p) {
        return new NetworkPower(null, targetID, p, p.amount);
    }
}
