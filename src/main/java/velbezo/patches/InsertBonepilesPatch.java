/*
 * Hooks into the bonepile action's update and adds extra effects keyed on the skull card in
 * ChooseASkull.ActiveSkull, doing nothing when none is set. Grim Reaper targets one random ally
 * with Death Shroud, or with a ghost revival plus Grave Dupe. Unknown King creates an Arthurian
 * Light card, put in hand when mana is capped and in the draw pile otherwise. Living Armor hands
 * out Flame Spirits. Multiplayer paths act through network player calls, and single-player paths
 * use the local action queue.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInDrawPileAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.ArrayList;

import velbezo.cards.generated.ArthurianLight;
import velbezo.cards.power.GrimReaperSkull;
import velbezo.cards.power.LivingArmorSkull;
import velbezo.cards.power.MinotaurusSkull;
import velbezo.cards.power.UnknownKingSkull;
import velbezo.powers.custompowers.DeathShroud;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.powers.custompowers.GraveDupe;
import velbezo.powers.custompowers.skulls.UnknownKingPower;
import velbezo.util.variables.Vars;

import skulmod.util.CustomActions.SkullActions.BonepileAction;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.util.SpireHelp;

public class InsertBonepilesPatch {
    @SpirePatch(clz= BonepileAction.class, method="update", requiredModId = "skulmod", optional = true)
    public static class MoreBonepiles
    {
        @SpireInsertPatch(loc = 168)
        public static void NewBonepiles()
        {
            if (ChooseASkull.ActiveSkull != null)
            {
                // The checks below are separate ifs, but a card has only one ID, so at most one
                // effect block runs.
                AbstractCard as = ChooseASkull.ActiveSkull;
                AbstractPlayer p = AbstractDungeon.player;
                if (as.cardID.equals(GrimReaperSkull.ID) && Vars.DeadMultiCheck())
                {
                    ArrayList<P2PPlayer> Allies = new ArrayList<>(SpireHelp.Multiplayer.Players.GetPlayers(true, false));
                    // Uses the seeded card RNG, so the pick follows the run's seed and advances
                    // that stream. The index runs from 0 to the list size minus one.
                    int RandAlly = AbstractDungeon.cardRandomRng.random(0, Allies.size() - 1);
                    P2PPlayer player = Allies.get(RandAlly);
                    CharacterEntity e = player.GetEntity();

                    //Living allies without Grave Dupe get Death Shroud; otherwise dead allies come back as ghosts and everyone here gets Grave Dupe
                    if (player.healthStatus != P2PPlayer.HealthStatus.DEAD && player.healthStatus != P2PPlayer.HealthStatus.GHOST && !player.hasPower(GraveDupe.POWER_ID))
                    {
                        player.addPower(new DeathShroud(e, p, 3));
                    }
                    else
                    {
                        if (player.healthStatus == P2PPlayer.HealthStatus.DEAD)
                        {
                            // A dead ally is resurrected with status GHOST before Grave Dupe is
                            // added. An ally who is already a ghost just gets the power.
                            player.resurrect(1, P2PPlayer.HealthStatus.GHOST, (String) null, (NetworkLocation) null);
                        }
                        player.addPower(new GraveDupe(e, p, 2));
                    }
                }
                if (as.cardID.equals(UnknownKingSkull.ID))
                {
                    // The single card instance is either wrapped for the network or queued
                    // locally, never both.
                    AbstractCard c = new ArthurianLight();
                    if (UnknownKingPower.ManaCapped())
                    {
                        if (Vars.MultiCheck())
                        {
                            // Only one random player from GetRandomPlayer(true, true) gets the
                            // card, not every player.
                            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
                            player.addCard(NetworkCard.Generate(c), CardGroup.CardGroupType.HAND);
                        }
                        else
                        {
                            AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(c));
                        }
                    }
                    else
                    {
                        if (Vars.MultiCheck())
                        {
                            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
                            player.addCard(NetworkCard.Generate(c), CardGroup.CardGroupType.DRAW_PILE);
                        }
                        else
                        {
                            // Adds one copy at a random spot in the draw pile.
                            AbstractDungeon.actionManager.addToBottom(new MakeTempCardInDrawPileAction(c, 1, true, true));
                        }
                    }
                }
                if (as.cardID.equals(LivingArmorSkull.ID))
                {
                    // In multiplayer each listed player gets 2 stacks directly. The local player
                    // then also gets 1 stack through the queue below, in single-player as well.
                    if (Vars.MultiCheck())
                    {
                        for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                        {
                            CharacterEntity e = player.GetEntity();
                            player.addPower(new FlameSpirits(e, 2));
                        }
                    }
                    AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new FlameSpirits(p, 1)));
                }
                if (as.cardID.equals(MinotaurusSkull.ID))
                {
                }
            }
        }
    }
}
