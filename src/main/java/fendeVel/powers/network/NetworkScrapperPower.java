/*
 * The serializable network form of ScrapperPower. It carries the upgraded flag alongside the
 * target and amount that NetworkPower handles. A patch makes NetworkPower.GetAppropriateObject
 * produce this class whenever it is given a ScrapperPower.
 */
package fendeVel.powers.network;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.io.Serializable;

import spireTogether.network.objects.entities.NetworkPower;
import spireTogether.util.SpireHelp;

import fendeVel.powers.ScrapperPower;

public class NetworkScrapperPower extends NetworkPower implements Serializable {
    static final long serialVersionUID = 1L;
    public boolean upgraded = false;
    public NetworkScrapperPower(String target, ScrapperPower p){
        super(null, target, p, p.amount);
        upgraded = p.isUpgraded();
    }

    /**
     * Rebuilds the real power on the receiving side by resolving the target UID to a local
     * creature.
     */
    public ScrapperPower ToStandard(){
        AbstractCreature target = SpireHelp.Gameplay.UIDToCreature(this.target);
        return new ScrapperPower(target, amount, upgraded);
    }

    @SpirePatch2(clz = NetworkPower.class, method = "GetAppropriateObject")
    public static class InsertPatch {
        /**
         * Runs before GetAppropriateObject. For a ScrapperPower it returns early with this class;
         * for any other power, Continue lets the original method decide.
         */
        public static SpireReturn<NetworkPower> Prefix(String targetID, AbstractPower p){
            if (p instanceof ScrapperPower)
                return SpireReturn.Return(new NetworkScrapperPower(targetID, (ScrapperPower) p));
            return SpireReturn.Continue();
        }
    }
}
