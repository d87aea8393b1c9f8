/*
 * Static helpers used across the mod: a coin flip drawn from a chosen dungeon RNG stream, the
 * player's HP fraction, multiplayer presence checks through SpireTogether, and a mana threshold
 * test.
 */
package velbezo.util.variables;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.powers.custompowers.ManaPower;

import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PManager;
import spireTogether.util.SpireHelp;

public class Vars {
    public static boolean CoinflipVar(int rngIndex) {

        //CoinFlip Skul
        int Coin;
        // The index chooses which RNG stream the flip uses: 1 ai, 2 cardRandom, 3 card, 4 event, 5
        // potion, and any other value misc.
        switch (rngIndex)
        {
            case 1:
                Coin = AbstractDungeon.aiRng.random(0,1);
                break;
            case 2:
                Coin = AbstractDungeon.cardRandomRng.random(0,1);
                break;
            case 3:
                Coin = AbstractDungeon.cardRng.random(0,1);
                break;
            case 4:
                Coin = AbstractDungeon.eventRng.random(0,1);
                break;
            case 5:
                Coin = AbstractDungeon.potionRng.random(0,1);
                break;
            default:
                Coin = AbstractDungeon.miscRng.random(0,1);
                break;
        }

        return Coin == 1;
    }

    public static float PlayerHPPercent()
    {
        AbstractPlayer p = AbstractDungeon.player;

        // The float cast avoids integer division; for example, 30 of 80 HP gives 0.375.
        return (float)p.currentHealth/p.maxHealth;
    }

    //True for Multiplayer, False for Singleplayer
    public static boolean MultiCheck()
    {
        // Returns false without checking the room when not connected or when the session has at
        // most one player.
        if((!SpireTogetherMod.isConnected) || P2PManager.GetPlayerCount() <= 1) return false;
        else return !SpireHelp.Multiplayer.Players.IsAloneInRoom(true, null);
    }

    public static boolean DeadMultiCheck()
    {
        // Same as MultiCheck, except that IsAloneInRoom gets false as its first argument.
        if(!SpireTogetherMod.isConnected || P2PManager.GetPlayerCount() <= 1) return false;
        else return !SpireHelp.Multiplayer.Players.IsAloneInRoom(false, null);
    }

    public static boolean HasEnoughMana()
    {
        AbstractPlayer p = AbstractDungeon.player;
        if(p.hasPower(ManaPower.POWER_ID))
        {
            // Enough means at least 100 ManaPower; without the power the result is false.
            return p.getPower(ManaPower.POWER_ID).amount >= 100;
        }
        return false;
    }
}
