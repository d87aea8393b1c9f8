/*
 * Inserts a check three lines into Kusarigama.canUse. Its local aP is bound to pwr as a
 * one-element array. If that power is an AbstractMultiplayerChainPower with cardType ATTACK and
 * amount exactly 1, canUse returns true at once. In every other case, including a null aP, the
 * original method carries on.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import theUnchainedMod.cards.Kusarigama;

import bradaVex.powers.AbstractMultiplayerChainPower;

@SpirePatch(
        clz= Kusarigama.class,
        method="canUse",
        optional=true,
        requiredModId = "theUnchainedMod"
)
public class KusarigamaMultiplayerChainInsertPatch {

    @SpireInsertPatch(
            rloc=3, localvars = {"aP"}
    )
    public static SpireReturn insertKusarigamaAttackChainCanUse(Kusarigama __instance, AbstractPlayer p, AbstractMonster m, @ByRef AbstractPower[] pwr){

        if(pwr[0] instanceof AbstractMultiplayerChainPower){
            if(((AbstractMultiplayerChainPower) pwr[0]).cardType == AbstractCard.CardType.ATTACK && pwr[0].amount == 1) {
                // SpireReturn.Return ends canUse early with true, and none of its later lines run.
                return SpireReturn.Return(true);
            }
        }

        return SpireReturn.Continue();
    }

}
