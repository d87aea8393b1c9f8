/*
 * Calls the patch methods directly, as the game hooks would, and checks each effect. Covered are
 * Arcane Reversal's redirect, enemy-only targeting for three cards, chain counting for Kusarigama
 * and Reinforced Link, Dancing Partner's Momentum sharing and Tethered Heart's relay sharing.
 * Outgoing network messages collect in P2PManager.sent and are checked with assertMessage. The two
 * static don't-share-back flags are cleared before each test, since the sharing patches read and
 * reset them.
 */
package bradaVex.patches;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.powers.ArcaneReversalPower;
import bradaVex.powers.DancingPartnerLeaderPower;
import bradaVex.powers.HelperChainGainBlockPower;
import bradaVex.powers.TetheredHeartPower;

import org.junit.Before;
import org.junit.Test;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.cards.TiSCardFields;
import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;

import testsupport.PackTest;

import theUnchainedMod.actions.ApplyRelayedDamageAction;
import theUnchainedMod.actions.GainRelayAction;
import theUnchainedMod.cards.Baguazhang;
import theUnchainedMod.cards.KeepDistance;
import theUnchainedMod.cards.Kusarigama;
import theUnchainedMod.cards.ReinforcedLink;
import theUnchainedMod.cards.TradeOffer;
import theUnchainedMod.powers.MomentumPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BradaVexPatchesTest extends PackTest {
    @Before
    public void clearFlags() {
        DancingPartnerMomentumPatch.momentumGivenOverDancingPartner = false;
        MultiplayerRelayPatch.relayGivenOverTetheredHeart = false;
    }

    /**
     * Checks the request name, the target (null means everyone) and the first element of the
     * Object[] payload.
     */
    private static void assertMessage(String request, Integer targetID, Object value, NetworkMessage m) {
        assertEquals(request, m.request);
        assertEquals(targetID, m.targetID);
        assertEquals(value, ((Object[]) m.object)[0]);
    }

    @Test
    public void arcaneReversalTurnsRelayedDamageOnAnEnemy() {
        player.powers.add(new ArcaneReversalPower(player, player));
        ApplyRelayedDamageAction relayed = new ApplyRelayedDamageAction(player, 7);
        // The patch is inserted into the relayed-damage action before update(); run() then
        // performs whatever it queued.
        ArcaneReversalPatch.insertArcaneReversal(relayed);
        relayed.update();
        run();
        // The player stays at 80 while the monster drops from 50 to 43, taking the 7 instead.
        assertEquals(80, player.currentHealth);
        assertEquals(43, monster.currentHealth);
    }

    @Test
    public void tradeOfferKeepDistanceAndBaguazhangTargetNoAlly() {
        TradeOffer tradeOffer = new TradeOffer();
        // Each card has its own nested patch class, and each one must be called to switch that
        // card to NO_ALLY.
        BlockCardsOnlyTargetEnemiesPatch.TradeOfferPatch.SetEnemyOnly(tradeOffer);
        KeepDistance keepDistance = new KeepDistance();
        BlockCardsOnlyTargetEnemiesPatch.KeepDistancePatch.SetEnemyOnly(keepDistance);
        Baguazhang baguazhang = new Baguazhang();
        BlockCardsOnlyTargetEnemiesPatch.BaguazhangPatch.SetEnemyOnly(baguazhang);
        for (AbstractCard c : new AbstractCard[]{tradeOffer, keepDistance, baguazhang})
            assertEquals(CustomMultiplayerCard.AllyCardTargeting.NO_ALLY, TiSCardFields.getCardAllyTargetingRule(c));
    }

    @Test
    public void kusarigamaAndReinforcedLinkCountThePacksChains() {
        HelperChainGainBlockPower chain = new HelperChainGainBlockPower(player, player, 6, AbstractCard.CardType.ATTACK);
        player.powers.add(chain);
        Kusarigama kusarigama = new Kusarigama();
        // Without the patch, Kusarigama can't be played with this helper chain.
        assertFalse(kusarigama.canUse(player, monster));
        // While the chain is as built, the patch returns a present true. Once its amount is 2, the
        // patch returns empty, so the original canUse result stands.
        SpireReturn<?> answer = KusarigamaMultiplayerChainInsertPatch.insertKusarigamaAttackChainCanUse(kusarigama, player, monster, new AbstractPower[]{chain});
        assertTrue(answer.isPresent());
        assertEquals(true, answer.get());
        chain.amount = 2;
        assertFalse(KusarigamaMultiplayerChainInsertPatch.insertKusarigamaAttackChainCanUse(kusarigama, player, monster, new AbstractPower[]{chain}).isPresent());

        ReinforcedLink link = new ReinforcedLink();
        link.triggerOnGlowCheck();
        // Unpatched, the glow stays cyan; the patch sees the chain and turns it gold.
        assertEquals(Color.CYAN, link.glowColor);
        ReinforcedLinkMultiplayerChainInsertPatch.insertReinforcedLinkGlow(link, new AbstractPower[]{chain});
        assertEquals(Color.GOLD, link.glowColor);
    }

    @Test
    public void dancingPartnerPassesMomentumToTheFollowerButNotBack() {
        AbstractMonster follower = bob.GetEntity();
        player.powers.add(new DancingPartnerLeaderPower(player, player, 2, "Bob", bob.id, follower));
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new MomentumPower(player, 3)));
        run();
        // The postfix is invoked by hand once the Momentum power is applied, as the hook would
        // after the first application.
        DancingPartnerMomentumPatch.onInitialApplication.Postfix();
        // The follower ends with 2 Momentum from the player's 3. The message names Bob's id as a
        // string so that his client doesn't send the Momentum back.
        assertEquals(2, follower.getPower(MomentumPower.POWER_ID).amount);
        assertMessage(DancingPartnerMomentumPatch.NextMomentumReceivedFromDancingPartner, null, String.valueOf(bob.id), P2PManager.sent.get(0));

        // This simulates Momentum that came from the partner: StackPower passes nothing on and
        // clears the flag, so the exchange can't bounce back and forth.
        DancingPartnerMomentumPatch.momentumGivenOverDancingPartner = true;
        DancingPartnerMomentumPatch.StackPower.Postfix();
        assertEquals(2, follower.getPower(MomentumPower.POWER_ID).amount);
        assertFalse(DancingPartnerMomentumPatch.momentumGivenOverDancingPartner);
    }

    @Test
    public void tetheredHeartSharesItsPartOfARelayGainWithTheMuse() {
        player.powers.add(new TetheredHeartPower(player, player, 25, "Bob", bob.id, bob.GetEntity()));
        GainRelayAction gain = new GainRelayAction(player, 10);
        gain.update();
        // 25% of 10 relay gives 2. The flag message goes first, to everyone, then the relay gain
        // targeted at Bob.
        MultiplayerRelayPatch.GivePercentageOfRelayToPlayer.Postfix(gain);
        assertEquals(2, P2PManager.sent.size());
        assertMessage(MultiplayerRelayPatch.NextRelayReceivedFromHeartPartner, null, String.valueOf(bob.id), P2PManager.sent.get(0));
        assertMessage(MultiplayerRelayPatch.MultiplayerGainRelayAction, bob.id, 2, P2PManager.sent.get(1));

        // A share that rounds to 0 sends nothing, not even the flag that would stop the muse's next share.
        P2PManager.sent.clear();
        GainRelayAction small = new GainRelayAction(player, 3);
        small.update();
        MultiplayerRelayPatch.GivePercentageOfRelayToPlayer.Postfix(small);
        assertTrue(P2PManager.sent.isEmpty());
    }
}
