/*
 * Tests the skull patches on a LittleBone player with allies bob and cat. The helpers run an
 * action's update, call the matching patch hook directly at its insert point, and then drain the
 * queue, so each test sees the action and its patch together. Tests cover what swapping to each
 * skull grants and what each skull's bonepile does for the player and allies. They also cover how
 * a shrouded or ghosted ally passes hits on, and which powers clearing removes.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.mod.stslib.actions.tempHp.AddTemporaryHPAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.StrengthPower;

import org.junit.Before;
import org.junit.Test;

import skulmod.character.LittleBone;
import skulmod.util.CustomActions.SkullActions.BonepileAction;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;
import skulmod.util.CustomActions.SkullActions.ClearSkullPowers;
import skulmod.util.CustomActions.SkullActions.SwapAction;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

import testsupport.PackTest;

import velbezo.cards.generated.ArthurianLight;
import velbezo.cards.generated.Excalibur;
import velbezo.cards.generated.Vivian;
import velbezo.cards.power.GrimReaperSkull;
import velbezo.cards.power.LivingArmorSkull;
import velbezo.cards.power.MinotaurusSkull;
import velbezo.cards.power.UnknownKingSkull;
import velbezo.powers.custompowers.DeathShroud;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.powers.custompowers.GraveDupe;
import velbezo.powers.custompowers.ManaPower;
import velbezo.powers.custompowers.skulls.GrimReaperPower;
import velbezo.powers.custompowers.skulls.HeroPower;
import velbezo.powers.custompowers.skulls.LivingArmorPower;
import velbezo.powers.custompowers.skulls.MinotaurusPower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SkullPatchesTest extends PackTest {
    @Override
    protected AbstractPlayer newPlayer() {
        return new LittleBone("Player");
    }

    @Before
    public void noSkull() {
        // ActiveSkull is static, so a skull from an earlier test would otherwise carry over.
        ChooseASkull.ActiveSkull = null;
    }

    /** SwapAction to the skull, with InsertSwapPatch at its insert point, then the queue. */
    private void swapTo(String id) {
        AbstractCard c = CardLibrary.getCopy(id);
        new SwapAction(player, c).update();
        InsertSwapPatch.MoreSwaps.NewSwaps(c);
        run();
    }

    /** A bonepile of the active skull, with InsertBonepilesPatch at its insert point, then the queue. */
    private void bonepile() {
        new BonepileAction(player, null, null, ChooseASkull.ActiveSkull).update();
        InsertBonepilesPatch.MoreBonepiles.NewBonepiles();
        run();
    }

    private void apply(AbstractPower power) {
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, power));
        run();
    }

    @Test
    public void swapToGrimReaperGivesAFifthOfMissingHpAsTemporaryHp() {
        player.currentHealth = 47;
        // With max HP 80, 47 health leaves 33 missing, and a fifth of that, rounded down, is 6.
        swapTo(GrimReaperSkull.ID);
        assertTrue(player.hasPower(GrimReaperPower.POWER_ID));
        assertEquals(6, (int) AddTemporaryHPAction.tempHp.get(player));
    }

    @Test
    public void swapToUnknownKingGivesVivianThenExcaliburAtFullMana() {
        // Below full mana the swap hands over Vivian. At 100 mana the second swap gives Excalibur,
        // so the hand then holds both.
        swapTo(UnknownKingSkull.ID);
        assertEquals(Vivian.ID, player.hand.getTopCard().cardID);
        apply(new ManaPower(player, 100));
        swapTo(UnknownKingSkull.ID);
        assertEquals(Excalibur.ID, player.hand.getTopCard().cardID);
        assertEquals(2, player.hand.size());
    }

    @Test
    public void swapToLivingArmorGivesFifteenFlameSpirits() {
        swapTo(LivingArmorSkull.ID);
        assertTrue(player.hasPower(LivingArmorPower.POWER_ID));
        assertEquals(15, player.getPower(FlameSpirits.POWER_ID).amount);
    }

    @Test
    public void grimReaperBonepileShroudsALivingAllyWhoPassesHitsOnToYou() {
        // Without cat, bob is the only ally the bonepile can pick.
        P2PManager.players.remove(cat);
        swapTo(GrimReaperSkull.ID);
        bonepile();
        assertEquals(3, player.currentBlock);
        assertEquals(3, bob.GetEntity().getPower(DeathShroud.POWER_ID).amount);
        // Of bob's 10 damage, the shroud's 3 is sent to the player. Bob keeps 63 of 70, the
        // player's 3 block absorbs the redirected 3 so health stays at 80, and the shroud is used
        // up.
        bob.damage(new DamageInfo(monster, 10));
        run();
        assertEquals(70 - 7, bob.GetEntity().currentHealth);
        assertEquals(80, player.currentHealth);
        assertEquals(0, player.currentBlock);
        assertFalse(bob.hasPower(DeathShroud.POWER_ID));
    }

    @Test
    public void grimReaperBonepileRaisesADeadAllyAsAGhostWhoseGraveKillsItWhenSpent() {
        P2PManager.players.remove(cat);
        // The bonepile raises a dead bob as a ghost at 1 HP with GraveDupe 2.
        bob.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
        swapTo(GrimReaperSkull.ID);
        bonepile();
        assertEquals(P2PPlayer.HealthStatus.GHOST, bob.healthStatus);
        assertEquals(1, bob.GetEntity().currentHealth);
        assertEquals(2, bob.GetEntity().getPower(GraveDupe.POWER_ID).amount);
        // GraveDupe 2 soaks 2 of the 5 damage and forwards them to the player, who goes from 80 to
        // 78. Once the grave is spent, bob is left at 0 and DEAD again.
        bob.damage(new DamageInfo(monster, 5));
        run();
        assertEquals(78, player.currentHealth);
        assertEquals(P2PPlayer.HealthStatus.DEAD, bob.healthStatus);
        assertEquals(0, bob.GetEntity().currentHealth);
    }

    @Test
    public void unknownKingBonepileShufflesArthurianLightOfflineOrHandsItToAnAllyAtFullMana() {
        // With no allies, the bonepile shuffles ArthurianLight into the draw pile. Once bob is
        // added and mana is full, the next one goes to bob's hand, and the draw pile keeps only
        // the first copy.
        P2PManager.Reset();
        swapTo(UnknownKingSkull.ID);
        bonepile();
        assertEquals(ArthurianLight.ID, player.drawPile.getTopCard().cardID);
        bob = P2PManager.AddPlayer("Bob", AbstractPlayer.PlayerClass.THE_SILENT, 70);
        apply(new ManaPower(player, 100));
        bonepile();
        assertEquals(1, player.drawPile.size());
        assertEquals(ArthurianLight.ID, bob.hand.get(0).ToStandard().cardID);
    }

    @Test
    public void livingArmorBonepileGivesAlliesTwoFlameSpiritsAndYouOne() {
        swapTo(LivingArmorSkull.ID);
        bonepile();
        // Starting from the swap's 15, the bonepile adds 1 for the player and 2 to each ally.
        assertEquals(16, player.getPower(FlameSpirits.POWER_ID).amount);
        assertEquals(2, bob.GetEntity().getPower(FlameSpirits.POWER_ID).amount);
        assertEquals(2, cat.GetEntity().getPower(FlameSpirits.POWER_ID).amount);
    }

    @Test
    public void clearSkullPowersRemovesTheFiveSkullPowersOnly() {
        apply(new GrimReaperPower(player, 1));
        apply(new LivingArmorPower(player, 1));
        apply(new MinotaurusPower(player, 1));
        apply(new UnknownKingPower(player, 1));
        apply(new HeroPower(player, 1));
        apply(new StrengthPower(player, 2));
        // Five skull powers and Strength go in. After the action and its patch hook, only Strength
        // remains.
        new ClearSkullPowers(player).update();
        InsertClearSkullPowersPatch.MoreClears.NewClears();
        run();
        assertEquals(1, player.powers.size());
        assertTrue(player.hasPower(StrengthPower.POWER_ID));
    }
}
