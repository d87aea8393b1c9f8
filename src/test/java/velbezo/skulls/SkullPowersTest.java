/*
 * Checks the velbezo skull powers on a LittleBone player. A test equips a skull by playing its
 * card from the card library, or applies a skull power directly. It then acts through Excalibur
 * attacks, damage, draws and turn starts. The asserts read powers, health, the messages sent to
 * allies, and the skull atlas and animation LittleBone shows. ChooseASkull.ActiveSkull is static
 * and so shared between tests, which is why it is cleared before each one.
 */
package velbezo.skulls;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.rooms.MonsterRoom;

import org.junit.Before;
import org.junit.Test;

import skulmod.cards.skill.LetsKnitTogether;
import skulmod.character.LittleBone;
import skulmod.powers.custompowers.TemporaryMaxHP;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;
import skulmod.util.animation.AtlasPaths;

import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;

import testsupport.PackTest;

import velbezo.cards.generated.Excalibur;
import velbezo.cards.power.GrimReaperSkull;
import velbezo.cards.power.LivingArmorSkull;
import velbezo.cards.power.MinotaurusSkull;
import velbezo.cards.power.UnknownKingSkull;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.powers.custompowers.ManaPower;
import velbezo.powers.custompowers.Souls;
import velbezo.powers.custompowers.skulls.HeroPower;
import velbezo.powers.custompowers.skulls.LivingArmorPower;
import velbezo.powers.custompowers.skulls.MinotaurusPower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SkullPowersTest extends PackTest {
    @Override
    protected AbstractPlayer newPlayer() {
        // The skulls need a LittleBone, whose skullAtlas and skullAnimation fields the asserts
        // cast for and read, so this replaces the fixture's default player.
        return new LittleBone("Player");
    }

    @Before
    public void noSkull() {
        ChooseASkull.ActiveSkull = null;
    }

    /** Plays the skull from the card library: it becomes the active skull. */
    private void equip(String id) {
        AbstractCard skull = CardLibrary.getCopy(id);
        play(skull, null);
        // Checks that playing the card set the static ActiveSkull to this very instance.
        assertSame(skull, ChooseASkull.ActiveSkull);
    }

    private void attack(AbstractMonster target) {
        // Excalibur is the attack used throughout. One hit carries 6, the value Minotaurus sends
        // below; Living Armor halves that to 3, matching the 3 Flame Spirits gained.
        play(CardLibrary.getCopy(Excalibur.ID), target);
    }

    @Test
    public void grimReaperKillsGiveSouls() {
        AbstractMonster other = new Dummy(50);
        // Puts two monsters in the room. monster is set to 6 HP so that one Excalibur kills it,
        // while other, at 50 HP, survives its hit. The single kill shows as 1 Soul, max HP 81 and
        // one ReaperKill; the hit that does not kill adds nothing.
        AbstractDungeon.currRoom = new MonsterRoom(new MonsterGroup(monster, other));
        equip(GrimReaperSkull.ID);
        monster.currentHealth = 6;
        attack(monster);
        attack(other);
        assertEquals(1, player.getPower(Souls.POWER_ID).amount);
        assertEquals(81, player.maxHealth);
        assertEquals(1, (int) SetEffectFields.ReaperKills.get(player));
        assertEquals("ATTACK", ((LittleBone) player).skullAnimation);
    }

    @Test
    public void livingArmorHalvesAttacksAndTurnsThemIntoFlameSpirits() {
        equip(LivingArmorSkull.ID);
        assertTrue(player.hasPower(LivingArmorPower.POWER_ID));
        attack(monster);
        assertEquals(47, monster.currentHealth);
        assertEquals(3, player.getPower(FlameSpirits.POWER_ID).amount);
    }

    @Test
    public void minotaurusBackswingsAlliesAndSharesUnblockedHitsAsTemporaryMaxHp() {
        equip(MinotaurusSkull.ID);
        assertTrue(player.hasPower(MinotaurusPower.POWER_ID));
        attack(monster);
        // One Excalibur hit sends one SkulBackswing message per ally, two in all for bob and cat,
        // each carrying 6.
        assertEquals(2, P2PManager.sent.size());
        for (NetworkMessage m : P2PManager.sent) {
            assertEquals("SkulBackswing", m.request);
            assertEquals(6, m.object);
        }
        // After taking 12 damage with no block, each ally is expected to hold 2 TemporaryMaxHP.
        // The player shows DODGE on the Minotaurus atlas.
        player.damage(new DamageInfo(monster, 12));
        assertEquals(2, bob.GetEntity().getPower(TemporaryMaxHP.POWER_ID).amount);
        assertEquals(2, cat.GetEntity().getPower(TemporaryMaxHP.POWER_ID).amount);
        assertEquals(AtlasPaths.Minotaurus(), ((LittleBone) player).skullAtlas);
        assertEquals("DODGE", ((LittleBone) player).skullAnimation);
    }

    @Test
    public void unknownKingGainsManaPerDrawUntilFullThenDrawsAnExtraCard() {
        equip(UnknownKingSkull.ID);
        // Six cards go into the draw pile so that the three draws, plus the extra draws at turn
        // start, never run the pile dry.
        for (int i = 0; i < 6; i++) player.drawPile.addToTop(new LetsKnitTogether());
        // Each card drawn gives 1 Mana, so three draws leave 3 Mana.
        player.draw(3);
        run();
        assertEquals(3, player.getPower(ManaPower.POWER_ID).amount);
        // Mana is not full yet, so the turn start adds no extra card and the hand stays at the 3
        // drawn.
        player.applyStartOfTurnPowers();
        run();
        assertEquals(3, player.hand.size());
        // Adding 97 to the 3 brings Mana to 100. The asserts treat this as full: the skull shows
        // POLYMORPH and the power's name becomes King of Heroes.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new ManaPower(player, 97)));
        run();
        assertEquals("POLYMORPH", ((LittleBone) player).skullAnimation);
        player.applyStartOfTurnPowers();
        run();
        // At full Mana the turn start draws one extra card, taking the hand from 3 to 4, and Mana
        // stays at 100.
        assertEquals(4, player.hand.size());
        assertEquals(100, player.getPower(ManaPower.POWER_ID).amount);
        assertEquals("King of Heroes", player.getPower(UnknownKingPower.POWER_ID).name);
    }

    @Test
    public void heroPowerPlaysTheHeroSkullsDodgeAndAttack() {
        // HeroPower is applied with no skull equipped and still switches LittleBone to the
        // hero-skull atlas. It shows DODGE when the player is hit and ATTACK when the player
        // attacks.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new HeroPower(player, 1)));
        run();
        player.damage(new DamageInfo(monster, 8));
        assertEquals(AtlasPaths.HeroSkullAnim(), ((LittleBone) player).skullAtlas);
        assertEquals("DODGE", ((LittleBone) player).skullAnimation);
        attack(monster);
        assertEquals("ATTACK", ((LittleBone) player).skullAnimation);
    }
}
