/*
 * Receives SpireTogether network messages tagged with the SkulRequests keys and turns each one
 * into game actions queued at the bottom of the local action manager. onMessageReceive compares
 * the request string against every key in turn. Counts, block, damage and draw amounts are cast to
 * int from message.object, and the harvest and backswing cases also look up the sending player
 * through message.senderID. Several cases read or write shared static state on VelbeZoMod
 * (ChainedGamble, ChainedFortress, TeamDrawnThisTurn) and the local player's ReaperKills field.
 */
package velbezo.util.SkulNetworkMessages;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.Excalibur;
import velbezo.powers.custompowers.ManaPower;
import velbezo.powers.custompowers.Souls;
import velbezo.powers.custompowers.skulls.UnknownKingPower;
import velbezo.util.CustomActions.BackswingAction;
import velbezo.util.CustomActions.HarvestAction;
import velbezo.util.CustomActions.VivianAction;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

import skulmod.util.CustomActions.SkullActions.BonepileAction;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;
import skulmod.util.CustomActions.SkullActions.GambleAction;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;
import spireTogether.util.NetworkMessage;

public class SkulAnalyzer implements TiSNetworkMessageSubscriber {

    public void onMessageReceive(NetworkMessage message, String messageRequest, Object messageObject, Integer senderId)
    {
        if(messageRequest.equals(SkulRequests.GambleMsg))
        {
            // The cast expects an Integer payload; a count of zero or less queues no gambles but
            // still queues the flag reset.
            int count = (int) message.object;
            // Set at once rather than through an action, so the flag is already true before any
            // queued gamble runs, and the trailing action clears it only after all of them.
            VelbeZoMod.ChainedGamble = true;
            for (int Loops = count; Loops > 0; Loops--)
            {
                AbstractDungeon.actionManager.addToBottom(new GambleAction());
            }
            AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
                @Override
                public void update() {
                    VelbeZoMod.ChainedGamble = false;
                    isDone = true;
                }
            });
        }
        if(messageRequest.equals(SkulRequests.FortressMsg))
        {
            int block = (int) message.object;
            // Unlike the gamble case, the flag is switched on and off by queued actions placed
            // around the block gain, so in queue order it is true only for that gain.
            AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
                @Override
                public void update() {
                    VelbeZoMod.ChainedFortress = true;
                    isDone = true;
                }
            });
            AbstractDungeon.actionManager.addToBottom(new GainBlockAction(AbstractDungeon.player, block));
            AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
                @Override
                public void update() {
                    VelbeZoMod.ChainedFortress = false;
                    isDone = true;
                }
            });
        }
        if(messageRequest.equals(SkulRequests.SoulMsg))
        {
            AbstractPlayer p = AbstractDungeon.player;
            // The counter is raised right away, outside the queue, while the Souls power of 1 is
            // applied later when its action runs.
            int SoulNum = SetEffectFields.ReaperKills.get(AbstractDungeon.player) + 1;
            SetEffectFields.ReaperKills.set(AbstractDungeon.player, SoulNum);
            AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p,p, new Souls(p,1)));
        }
        if(messageRequest.equals(SkulRequests.HarvestMsg))
        {
            int amount = (int) message.object;
            // The harvesting player comes from the id stored in the message, which DealHarvestMsg
            // fills with the sender's own id.
            int PlayerID = message.senderID;
            P2PPlayer Harvester = P2PManager.GetPlayer(PlayerID);
            AbstractDungeon.actionManager.addToBottom(new HarvestAction(amount, Harvester));
        }
        if(messageRequest.equals(SkulRequests.DrewCardMsg))
        {
            int drawn = (int) message.object;
            // Adds up draws reported by teammates; for example, reports of 2 and then 3 raise the
            // total by 5.
            VelbeZoMod.TeamDrawnThisTurn += drawn;
            AbstractPlayer p = AbstractDungeon.player;
            // Mana equal to the reported draw is granted only while the local player has
            // UnknownKingPower and ManaCapped returns false.
            if(p.hasPower(UnknownKingPower.POWER_ID) && !UnknownKingPower.ManaCapped())
            {
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p,p, new ManaPower(p,drawn)));
            }
            // Excalibur cards in hand re-run applyPowers after the team total changes.
            for(AbstractCard c : p.hand.group)
            {
                if(c instanceof Excalibur)
                    c.applyPowers();
            }
        }
        if(messageRequest.equals(SkulRequests.VivianMsg))
        {
            AbstractDungeon.actionManager.addToBottom(new VivianAction());
        }
        if(messageRequest.equals(SkulRequests.BonepileMsg))
        {
            // Queues one BonepileAction per count, each built with the skull that is active when
            // the message is handled.
            int count = (int) message.object;
            for (int Loops = count; Loops > 0; Loops--)
            {
                AbstractDungeon.actionManager.addToBottom(new BonepileAction(AbstractDungeon.player, null, null, ChooseASkull.ActiveSkull));
            }
        }
        // Same as the Bonepile case, but with no payload it always queues exactly one action.
        if(messageRequest.equals(SkulRequests.HeroBonepileMsg))
        {
                AbstractDungeon.actionManager.addToBottom(new BonepileAction(AbstractDungeon.player, null, null, ChooseASkull.ActiveSkull));
        }
        if(messageRequest.equals(SkulRequests.SwapMsg))
        {
                AbstractDungeon.actionManager.addToBottom(new ChooseASkull(AbstractDungeon.player, true));
        }
        if(messageRequest.equals(SkulRequests.BackswingMsg))
        {
            // The damage and the sending player both go to BackswingAction, so the action gets the
            // player who sent the message.
            int Damage = (int) message.object;
            int PlayerID = message.senderID;
            P2PPlayer Stomper = P2PManager.GetPlayer(PlayerID);
            AbstractDungeon.actionManager.addToBottom(new BackswingAction(Stomper, Damage));
        }
    }
}
