/*
 * A skill split into a local effect and a remote one. The local VivianAction is queued to the
 * bottom of the action queue, but the network messages are sent at once while use runs, not when
 * that action resolves. Outside multiplayer only the local action happens.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.CustomActions.VivianAction;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import skulmod.character.LittleBone;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

/**
 * The Lady of the Lake, made by swapping to the Unknown King before its mana is full: runs
 * VivianAction here and, in multiplayer, sends each ally the message that runs it there.
 */
public class Vivian extends BaseCard {
    private static final CardInfo cardInfo =
            new CardInfo("Vivian",
                    1,
                    CardType.SKILL,
                    CardTarget.NONE,
                    CardRarity.SPECIAL,
                    LittleBone.Enums.CARD_COLOR);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public Vivian() {
        super(cardInfo);
        // Cost drops from 1 to 0 when upgraded.
        setCostUpgrade(0);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new VivianAction());
        // When MultiCheck is false, no messages are built or sent.
        if (Vars.MultiCheck()) {
            // Each player in the list that GetPlayers(true, true) returns gets a freshly built
            // VivianMsg. What the two flags select is decided by SpireHelp.
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                player.SendData(SkulRequests.VivianMsg());
            }
        }
    }

    @Override
    public AbstractCard makeCopy() {
        return new Vivian();
    }
}
