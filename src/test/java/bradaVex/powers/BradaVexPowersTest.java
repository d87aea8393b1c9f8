/*
 * Tests the pack's powers by applying them and playing cards or actions that trigger them. Covered
 * are Chain Strike passing to a living ally, Soften Target's trigger rule, Vicious Blows, Royal
 * Influence picking and playing a chained card, the five helper chains paying out on a skill, and
 * rebuilding powers from constructor parameters. Royal Influence puts a static counter into each
 * power ID, so it is reset before every test.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.WeakPower;
import com.megacrit.cardcrawl.powers.watcher.VigorPower;
import com.megacrit.cardcrawl.screens.HandCardSelectScreen;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import bradaVex.actions.RoyalInfluenceAction;

import org.junit.Before;
import org.junit.Test;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.powers.CustomMultiplayerPower;

import testsupport.PackTest;

import theUnchainedMod.cards.Swirl;
import theUnchainedMod.cards.TradeOffer;
import theUnchainedMod.patches.RelayHelpers;
import theUnchainedMod.powers.CrushedArmorPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BradaVexPowersTest extends PackTest {
    /** A curse for the hand, which Royal Influence must leave alone. */
    private static class Curse extends AbstractCard {
        Curse() {
            // Cost -2 and curse type, colour and rarity: the card Royal Influence's choice must
            // skip.
            super("Curse", "Curse", null, -2, "", CardType.CURSE, CardColor.CURSE, CardRarity.CURSE, CardTarget.NONE);
        }

        @Override
        public void use(AbstractPlayer p, AbstractMonster m) {
        }

        @Override
        public void upgrade() {
        }
    }

    @Before
    public void resetOffset() {
        // The offset is appended to the power ID (POWER_ID + 0, + 1, ...), so resetting it keeps
        // the IDs in these tests predictable.
        RoyalInfluencePower.CardToPlayOffset = 0;
    }

    private static void bottom(AbstractGameAction a) {
        AbstractDungeon.actionManager.addToBottom(a);
    }

    @Test
    public void chainStrikeHitsItsTargetThenPassesOnOneStronger() {
        // With Cat dead, Bob is the only ally the chain can pass to.
        cat.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
        player.powers.add(new ChainStrikePower(player, player, monster, 6, AbstractCard.CardType.ATTACK));
        play(new Swirl(), monster);
        // Swirl's 3 plus the chain's 6 take the monster from 50 to 41. The player's power is gone,
        // and Bob's copy hits for 7, one more than before.
        assertEquals(50 - 3 - 6, monster.currentHealth);
        assertFalse(player.hasPower(ChainStrikePower.POWER_ID));
        assertEquals(7, ((ChainStrikePower) bob.GetEntity().getPower(ChainStrikePower.POWER_ID)).damageAmount);
    }

    @Test
    public void softenTargetCrushesOnAnothersHitButNotOnItsAppliersOwn() {
        // Bob applied it and the player hits: 3 Crushed Armor, and the power removes itself.
        monster.powers.add(new SoftenTargetPower(monster, bob.GetEntity(), 3));
        bottom(new DamageAction(monster, new DamageInfo(player, 4)));
        run();
        assertEquals(3, monster.getPower(CrushedArmorPower.POWER_ID).amount);
        assertFalse(monster.hasPower(SoftenTargetPower.POWER_ID));

        // Here the applier is the player hitting, so no Crushed Armor is added (it stays at 3).
        // The power lasts until atEndOfRound queues its removal.
        monster.powers.add(new SoftenTargetPower(monster, player, 3));
        bottom(new DamageAction(monster, new DamageInfo(player, 4)));
        run();
        assertEquals(3, monster.getPower(CrushedArmorPower.POWER_ID).amount);
        monster.getPower(SoftenTargetPower.POWER_ID).atEndOfRound();
        run();
        assertFalse(monster.hasPower(SoftenTargetPower.POWER_ID));
    }

    @Test
    public void viciousBlowsAddsCrushedArmorToTheHoldersDebuffs() {
        player.powers.add(new ViciousBlowsPower(player, bob.GetEntity(), 2));
        // The holder is the player; any debuff the player applies, Weak here, adds 2 Crushed
        // Armor.
        bottom(new ApplyPowerAction(monster, player, new WeakPower(monster, 1, false)));
        run();
        assertEquals(2, monster.getPower(CrushedArmorPower.POWER_ID).amount);
    }

    @Test
    public void royalInfluenceChainsTheOnlyEligibleCardThenAChosenOne() {
        // The curse is ineligible, so Trade Offer is the only choice and is chained without a
        // selection screen.
        AbstractCard curse = new Curse(), only = new TradeOffer();
        player.hand.addToTop(curse);
        player.hand.addToTop(only);
        bottom(new RoyalInfluenceAction(2));
        run();
        assertEquals(1, player.hand.size());
        assertTrue(player.exhaustPile.group.contains(only));
        // The curse stays in hand, Trade Offer is exhausted, and the power with suffix 0 lands on
        // both the player and Bob.
        assertTrue(player.hasPower(RoyalInfluencePower.POWER_ID + 0) && bob.hasPower(RoyalInfluencePower.POWER_ID + 0));

        AbstractCard chosen = new Swirl();
        player.hand.addToTop(chosen);
        player.hand.addToTop(new TradeOffer());
        // A preset choice of the hand-select screen, since two eligible cards are in hand this
        // time.
        HandCardSelectScreen.choice.add(chosen);
        bottom(new RoyalInfluenceAction(2));
        run();
        assertEquals(2, player.hand.size());
        assertEquals(2, player.exhaustPile.size());
        assertTrue(player.exhaustPile.group.contains(chosen));
        // The first action moved the offset to 1. The chain takes its card type from the chosen
        // Swirl, and no third power exists.
        RoyalInfluencePower chain = (RoyalInfluencePower) player.getPower(RoyalInfluencePower.POWER_ID + 1);
        assertEquals(AbstractCard.CardType.ATTACK, chain.cardType);
        assertFalse(player.hasPower(RoyalInfluencePower.POWER_ID + 2));
    }

    @Test
    public void royalInfluenceFinishedPlaysTheChainedCardAtAnEnemy() {
        // A chain of amount 1 holding a Swirl packed as a NetworkCard.
        bottom(new ApplyPowerAction(player, player, new RoyalInfluencePower(player, player, 1, NetworkCard.Generate(new Swirl()))));
        run();
        play(new Swirl(), monster);
        // The Swirl played and the chained Swirl each deal 3: 50 → 44. The chain is then gone.
        assertEquals(50 - 3 - 3, monster.currentHealth);
        assertFalse(player.hasPower(RoyalInfluencePower.POWER_ID + 0));
    }

    @Test
    public void theFiveHelperChainsPayOutOnASkill() {
        // The draw chain needs a card to draw.
        player.drawPile.addToTop(new Swirl());
        AbstractCard.CardType skill = AbstractCard.CardType.SKILL;
        AbstractPower[] chains = {new HelperChainDrawCardPower(player, player, 1, skill), new HelperChainGainBlockPower(player, player, 6, skill),
                new HelperChainGainEnergyPower(player, player, 1, skill), new HelperChainGainRelayPower(player, player, 8, skill),
                new HelperChainGainVigorPower(player, player, 5, skill)};
        for (AbstractPower c : chains) bottom(new ApplyPowerAction(player, player, c));
        run();
        play(new TradeOffer(), null);
        // Trade Offer's 4 block plus the chain's 6. The drawn Swirl is in hand, energy reads 4,
        // relay is 8 and Vigor is 5. Only the Vigor power remains, because every chain is removed
        // once it pays.
        assertEquals(4 + 6, player.currentBlock);
        assertEquals(Swirl.ID, player.hand.group.get(0).cardID);
        assertEquals(4, EnergyPanel.totalCount);
        assertEquals(8, (int) RelayHelpers.currentRelay.get(player));
        assertEquals(5, player.getPower(VigorPower.POWER_ID).amount);
        assertEquals(1, player.powers.size());
    }

    /** Another client builds each power again through its constructor from getConstructorParams. */
    @Test
    public void dancingPartnerLeaderAndTetheredHeartAreBuiltAgainFromTheirConstructorParams() throws Exception {
        for (CustomMultiplayerPower p : new CustomMultiplayerPower[]{
                new DancingPartnerLeaderPower(player, player, 2, "Bob", bob.id, bob.GetEntity()),
                new TetheredHeartPower(player, player, 25, "Bob", bob.id, bob.GetEntity())}) {
            // This assumes the first public constructor accepts exactly getConstructorParams(); an
            // equal ID shows that the rebuilt power keys the same way, partner suffix included.
            AbstractPower again = (AbstractPower) p.getClass().getConstructors()[0].newInstance(p.getConstructorParams());
            assertEquals(p.ID, again.ID);
        }
    }
}
