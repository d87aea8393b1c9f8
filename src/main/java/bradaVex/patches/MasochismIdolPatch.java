/*
 * Postfix on AbstractCreature.decrementBlock. It takes the damage left after block and returns a
 * possibly smaller value. It acts only when the creature is the local player. Each player that has
 * MasochismIdol and a current relay above 0, in GetPlayers order, takes damage through
 * RelayHelpers.relayDamageWhenAttacked using their own entity. The loop stops once nothing is
 * left.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.patches.RelayHelpers;

import bradaVex.relics.MasochismIdol;

@SpirePatch(
        clz=AbstractCreature.class,
        method = "decrementBlock",
        optional=true,
        requiredModId = "theUnchainedMod"
)
public class MasochismIdolPatch {

    @SpirePostfixPatch
    public static int insertMasochismIdol(int damage, AbstractCreature creature, DamageInfo info, int damageAmount){

        // For any creature other than the local player, decrementBlock's result passes through
        // unchanged.
        if(!creature.equals(AbstractDungeon.player))
            return damage;

        for(P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(true, true)){

            if(p.hasRelic(MasochismIdol.ID) && RelayHelpers.currentRelay.get(p.GetEntity()) > 0){

                damage = RelayHelpers.relayDamageWhenAttacked(info, damage, p.GetEntity());

                // Once damage reaches 0, later players are not asked, so earlier players in the
                // list absorb first.
                if(damage <= 0)
                    break;
            }
        }
        return damage;
    }
}
