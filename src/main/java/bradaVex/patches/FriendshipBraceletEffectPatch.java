/*
 * Postfix on AbstractChainPower.finishMe that repeats a finished chain's effect on a random
 * multiplayer player when the local player owns FriendshipBracelet. The relic flashes first. Then
 * one player is picked, and the chain power's type decides the gift: block, energy, Intangible,
 * card draw, or a random common attack card added to their hand. Every gift except the card is
 * sized by finishedChainAction.amount. Any other chain power type gets only the flash.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.IntangiblePower;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import theUnchainedMod.actions.RandomCommonAttackAction;
import theUnchainedMod.powers.AbstractChainPower;
import theUnchainedMod.powers.BrassKnucklePower;
import theUnchainedMod.powers.PlayDeadPower;
import theUnchainedMod.powers.QuickSwingPower;
import theUnchainedMod.powers.RandomCommonAttackChainPower;
import theUnchainedMod.powers.StepBackPower;
import theUnchainedMod.util.UtilityClass;

import bradaVex.relics.FriendshipBracelet;

@SpirePatch2(
        clz = AbstractChainPower.class,
        method = "finishMe",
        requiredModId = "theUnchainedMod",
        optional=true
)
public class FriendshipBraceletEffectPatch {

    public static void Postfix(AbstractChainPower __instance) {

        AbstractPlayer p = AbstractDungeon.player;

        if(p.hasRelic(FriendshipBracelet.ID)){

            AbstractDungeon.player.getRelic(FriendshipBracelet.ID).flash();

            // If no player is returned, the method stops here. The relic has still flashed.
            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true,true);

            if(player == null)
                return;

            if (__instance instanceof StepBackPower)
                player.addBlock(__instance.finishedChainAction.amount);
            else if (__instance instanceof BrassKnucklePower)
                player.gainEnergy(__instance.finishedChainAction.amount);
            else if (__instance instanceof PlayDeadPower)
                player.addPower(new IntangiblePower(p, __instance.finishedChainAction.amount));
            else if (__instance instanceof QuickSwingPower) {
                player.draw(__instance.finishedChainAction.amount);
            }
            else if (__instance instanceof RandomCommonAttackChainPower) {

                // This card is a copy of a random common attack. It is upgraded only if the
                // finished chain action was upgraded.
                AbstractCard randomCard = UtilityClass.returnTrulyRandomCommonAttackCardInCombat().makeCopy();
                // The cast requires a RandomCommonAttackChainPower's finishedChainAction to be a
                // RandomCommonAttackAction. Any other action type throws ClassCastException.
                RandomCommonAttackAction randomChainAction = (RandomCommonAttackAction) __instance.finishedChainAction;

                if (randomChainAction.upgraded) {
                    randomCard.upgrade();
                }

                // The card is wrapped as a NetworkCard and placed in the chosen player's hand.
                player.addCard(NetworkCard.Generate(randomCard), CardGroup.CardGroupType.HAND);

            }
        }
    }

}
