// Stand-in for the Unchained mod's RelayHelpers: each creature's Relay, which absorbs damage.
package theUnchainedMod.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class RelayHelpers {
    public static SpireField<Integer> currentRelay = new SpireField<>(() -> 0);

    /** The creature's Relay takes as much of the damage as it holds; returns the damage left. */
    public static int relayDamageWhenAttacked(DamageInfo info, int damageAmount, AbstractCreature creature) {
        int absorbed = Math.max(0, Math.min(currentRelay.get(creature), damageAmount));
        currentRelay.set(creature, currentRelay.get(creature) - absorbed);
        return damageAmount - absorbed;
    }
}
