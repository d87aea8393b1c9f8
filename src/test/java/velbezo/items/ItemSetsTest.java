/*
 * Exercises the item-set powers and the item reward patch against PackTest's player and monster. A
 * set power arrives in one of two ways: through give, which queues an ApplyPowerAction so stacking
 * runs as in play, or at battle start from the SetEffectFields counters. Its turn hooks are then
 * called by hand, and run() works through what they queued. dealt reads damage modifiers without
 * dealing damage.
 */
package velbezo.items;

import basemod.BaseMod;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.Frost;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.random.Random;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import testsupport.PackTest;
import velbezo.cards.skill.items.TheOneRing;
import velbezo.orbs.FortressOrb;
import velbezo.orbs.Meteor;
import velbezo.patches.ItemRewardPatch;
import velbezo.powers.custompowers.items.*;
import velbezo.powers.custompowers.items.itemeffects.RevengePower;
import velbezo.powers.custompowers.items.itemeffects.Wound;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ItemSetsTest extends PackTest {
    @Before
    public void clearAntiqueFlag() throws Exception {
        // TookDamage is static, so it outlives each test's fresh instance and has to be put back
        // to false through reflection.
        Field f = AntiqueSet.class.getDeclaredField("TookDamage");
        f.setAccessible(true);
        f.set(null, false);
        player.maxOrbs = 10;
    }

    /**
     * Returns the object passed in. If that power ID is already present, the new amount merges
     * into the existing instance, which the Omen test relies on.
     */
    private <T extends AbstractPower> T give(AbstractCreature c, T power) {
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(c, c, power));
        run();
        return power;
    }

    /**
     * applyPowers runs both sides' damage modifiers on the base, and nobody's health changes.
     */
    private int dealt(AbstractCreature from, AbstractCreature to, int base) {
        DamageInfo info = new DamageInfo(from, base);
        info.applyPowers(from, to);
        return info.output;
    }

    @Test
    public void battleStartAppliesEachSetByItsCounter() {
        // Publishing battle start turns each nonzero counter into its set power, as the asserts
        // below check.
        SetEffectFields.Masterpiece.set(player, 5);
        SetEffectFields.AbsoluteZero.set(player, 6);
        SetEffectFields.Artifact.set(player, 6);
        SetEffectFields.Fortress.set(player, 6);
        SetEffectFields.Bone.set(player, 3);
        SetEffectFields.Omen.set(player, 2);
        SetEffectFields.Antique.set(player, 2);
        SetEffectFields.ExcessiveBleeding.set(player, 3);
        SetEffectFields.Revenge.set(player, 3);
        BaseMod.publishOnBattleStart(AbstractDungeon.currRoom);
        run();
        assertEquals(5, player.getPower(MasterpieceSet.POWER_ID).amount);
        assertEquals(2, player.getPower(OmenSet.POWER_ID).amount);
        for (String id : new String[]{AbsoluteZeroSet.POWER_ID, ArtifactSet.POWER_ID, FortressSet.POWER_ID, BoneSet.POWER_ID,
                AntiqueSet.POWER_ID, ExcessiveBleedingSet.POWER_ID, RevengeSet.POWER_ID})
            assertTrue(id, player.hasPower(id));
        assertEquals(1, player.getPower("Strength").amount);
        assertEquals(3, player.getPower("Dexterity").amount);
        assertEquals(3, player.getPower("Focus").amount);
        assertEquals(1, player.getPower("Buffer").amount);
        assertEquals(4, player.orbs.size()); // a Meteor and three Fortress orbs
    }

    @Test
    public void absoluteZeroEvokesEachTurnAndChannelsFrostEveryOtherTurnAtMost() {
        AbsoluteZeroSet set = give(player, new AbsoluteZeroSet(player, 5));
        // The first start of turn evokes this Fortress orb for its base 4 block and channels a
        // Frost. The second evokes that Frost and channels none, leaving no orbs.
        player.channelOrb(new FortressOrb());
        set.atStartOfTurn();
        run();
        assertEquals(4, player.currentBlock);
        assertTrue(player.orbs.get(0) instanceof Frost);
        set.atStartOfTurn();
        run();
        assertTrue(player.orbs.isEmpty());
    }

    @Test
    public void antiqueHealsAfterEachTurnWithoutDamageAgainAfterAHit() {
        player.currentHealth = 50;
        AntiqueSet set = give(player, new AntiqueSet(player, 2));
        // The 5-damage hit marks the turn, so the first end of turn heals nothing and health stays
        // at 45. The second, with no hit in between, heals 2, the set's amount.
        player.damage(new DamageInfo(monster, 5));
        set.atEndOfTurn(true);
        run();
        assertEquals(45, player.currentHealth);
        set.atEndOfTurn(true);
        run();
        assertEquals(47, player.currentHealth);
    }

    @Test
    public void artifactChannelsAMeteorEveryThirdTurn() {
        ArtifactSet set = give(player, new ArtifactSet(player, 5));
        // Two starts of turn channel nothing; only the third puts a Meteor in the first slot.
        set.atStartOfTurn();
        set.atStartOfTurn();
        run();
        assertTrue(player.orbs.isEmpty());
        set.atStartOfTurn();
        run();
        assertTrue(player.orbs.get(0) instanceof Meteor);
    }

    @Test
    public void excessiveBleedingWoundsOnceATurnAndASecondWoundBursts() {
        ExcessiveBleedingSet set = give(player, new ExcessiveBleedingSet(player, 4));
        // Only the first 6-damage hit in a turn wounds, so Wound holds 6. After atStartOfTurn the
        // 5-damage hit wounds again, the Wound bursts and goes, and the monster takes an extra 11.
        monster.damage(new DamageInfo(player, 6));
        monster.damage(new DamageInfo(player, 6));
        run();
        assertEquals(6, monster.getPower(Wound.POWER_ID).amount);
        set.atStartOfTurn();
        monster.damage(new DamageInfo(player, 5));
        run();
        assertFalse(monster.hasPower(Wound.POWER_ID));
        assertEquals(50 - 6 - 6 - 5 - 11, monster.currentHealth);
    }

    @Test
    public void excessiveBleedingDamageBonusNeedsMasterpieceFive() {
        give(player, new ExcessiveBleedingSet(player, 6));
        MasterpieceSet masterpiece = give(player, new MasterpieceSet(player, 4));
        // Masterpiece at 4 leaves the base of 10 unchanged. Raising that same instance to 5 in
        // place gives 12, so the bonus is read from Masterpiece's amount at the time of the hit.
        assertEquals(10, dealt(player, monster, 10));
        masterpiece.amount = 5;
        assertEquals(12, dealt(player, monster, 10));
    }

    @Test
    public void fortressChannelsTwoOrbsEachTurnAtFive() {
        give(player, new FortressSet(player, 5)).atStartOfTurn();
        run();
        assertEquals(2, player.orbs.size());
        assertTrue(player.orbs.get(1) instanceof FortressOrb);
    }

    @Test
    public void omenMultipliesDamageTakenAndCapsAtThree() {
        OmenSet omen = give(player, new OmenSet(player, 1));
        // Amount 1 turns 10 into 15 and amount 3 turns it into 25, both matching 10 x (1 + amount
        // / 2).
        assertEquals(15, dealt(monster, player, 10));
        give(player, new OmenSet(player, 5));
        assertEquals(3, omen.amount);
        assertEquals(25, dealt(monster, player, 10));
    }

    @Test
    public void revengeBurnsTheAttackerAndRefundsEnergyWithMasterpiece() {
        give(player, new MasterpieceSet(player, 5));
        RevengeSet set = give(player, new RevengeSet(player, 6));
        // The 10 hit puts RevengePower 5 on the monster. Its start of turn takes the monster from
        // 50 to 45 and removes the power, and with Masterpiece at 5 the set leaves 4 energy.
        player.damage(new DamageInfo(monster, 10));
        run();
        assertEquals(5, monster.getPower(RevengePower.POWER_ID).amount); // half of the hit
        monster.applyStartOfTurnPowers();
        set.atStartOfTurn();
        run();
        assertEquals(45, monster.currentHealth);
        assertFalse(monster.hasPower(RevengePower.POWER_ID));
        assertEquals(4, EnergyPanel.totalCount);
    }

    @Test
    public void sinAtBattleStartSwapsTheSetsStrengthAndDexterity() {
        // These are the same Masterpiece and Fortress counters, plus Sin 1. The Sin power holds
        // -2, and Strength and Dexterity come out as 3 and 1.
        SetEffectFields.Masterpiece.set(player, 5);
        SetEffectFields.Fortress.set(player, 6);
        SetEffectFields.Sin.set(player, 1);
        BaseMod.publishOnBattleStart(AbstractDungeon.currRoom);
        run();
        assertEquals(-2, player.getPower(SinSet.POWER_ID).amount);
        assertEquals(3, player.getPower("Strength").amount);
        assertEquals(1, player.getPower("Dexterity").amount);
    }

    @Test
    public void aCardRewardGainsAnItemOnARollOfFortyFiveOrLess() {
        ArrayList<AbstractCard> cards = new ArrayList<>();
        AbstractDungeon.cardRng = new Random(408L); // rolls 45, then a rare
        // Postfix runs directly on the reward list. The first roll adds TheOneRing and the second
        // adds nothing.
        ItemRewardPatch.AddCardReward.Postfix(cards);
        assertEquals(1, cards.size());
        assertTrue(cards.get(0) instanceof TheOneRing);
        AbstractDungeon.cardRng = new Random(55L); // rolls 46
        ItemRewardPatch.AddCardReward.Postfix(cards);
        assertEquals(1, cards.size());
    }
}
