/*
 * Tests the velbezo custom powers on a LittleBone player with the allies bob and cat. The
 * assertions take the player at 80 HP, bob at 70, cat at 60 and the monster at 50. Powers go on
 * through give, which queues an ApplyPowerAction and runs it, or through bob.addPower for an
 * ally's entity. Network callbacks and patch hooks are called directly to play out allied actions.
 */
package velbezo.powers;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import org.junit.Test;

import skulmod.CustomTags;
import skulmod.cards.skill.LetsKnitTogether;
import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.network.objects.rooms.NetworkLocation;
import testsupport.PackTest;
import velbezo.monsters.HeroElite;
import velbezo.patches.PowerDiscardHookPatch;
import velbezo.powers.custompowers.*;
import velbezo.powers.custompowers.skulls.UnknownKingPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class VelbezoPowersTest extends PackTest {
    @Override
    protected AbstractPlayer newPlayer() {
        return new LittleBone("Player");
    }

    private <T extends AbstractPower> T give(AbstractCreature c, T power) {
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(c, c, power));
        run();
        return power;
    }

    @Test
    public void corpseDetonationHitsEveryEnemyForMaxHpTimesStacksOnDeath() {
        monster.maxHealth = monster.currentHealth = 200;
        give(player, new CorpseDetonation(player, 2));
        // 100 HP loss kills the 80-HP player, and that death is what sets off the detonation.
        player.damage(new DamageInfo(monster, 100, DamageInfo.DamageType.HP_LOSS));
        run();
        assertEquals(40, monster.currentHealth); // 200 - 80 x 2
    }

    @Test
    public void deathShroudSendsItsAmountOfAHitToTheBoundPlayer() {
        CharacterEntity e = bob.GetEntity();
        bob.addPower(new DeathShroud(e, player, 6));
        // Of bob's 10 damage, the shroud's 6 is redirected. The player drops to 74, bob drops to
        // 66, and the shroud is used up.
        e.damage(new DamageInfo(monster, 10));
        run();
        assertEquals(66, e.currentHealth);
        assertEquals(74, player.currentHealth);
        assertFalse(e.hasPower(DeathShroud.POWER_ID));
    }

    @Test
    public void aSecondShroudOrGraveFromAnotherPlayerRebindsToThem() {
        CharacterEntity e = bob.GetEntity(), c = cat.GetEntity();
        bob.addPower(new DeathShroud(e, player, 6));
        give(player, new GraveDupe(player, e, 30));
        // The later shroud and grave both come from cat and rebind to cat. The 5 and 4 hits
        // therefore land wholly on cat, while bob and the player stay at 70 and 80.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(e, c, new DeathShroud(e, c, 3)));
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, c, new GraveDupe(player, c, 2)));
        run();
        e.damage(new DamageInfo(monster, 5));
        player.damage(new DamageInfo(monster, 4));
        assertEquals(51, c.currentHealth); // 60 - 5 - 4
        assertEquals(70, e.currentHealth);
        assertEquals(80, player.currentHealth);
    }

    @Test
    public void graveDupeStillSoaksAndReapsAfterTheBoundPlayerLeaves() {
        give(player, new GraveDupe(player, bob.GetEntity(), 30));
        P2PManager.players.remove(bob);
        // Bob is gone, yet the 12 hit is still soaked: the player stays at 80 and the grave drops
        // from 30 to 18.
        player.damage(new DamageInfo(monster, 12));
        monster.damage(new DamageInfo(player, 60));
        run();
        assertEquals(80, player.currentHealth);
        assertEquals(18, player.getPower(GraveDupe.POWER_ID).amount);
    }

    @Test
    public void graveDupeSoaksAHitAndForwardsItToTheBoundPlayer() {
        CharacterEntity e = bob.GetEntity();
        bob.addPower(new GraveDupe(e, player, 30));
        // Bob's GraveDupe 30, bound to the player, soaks all of a 12 hit. Bob stays at 70, the
        // player pays 12, and 18 remains.
        e.damage(new DamageInfo(monster, 12));
        assertEquals(70, e.currentHealth);
        assertEquals(68, player.currentHealth);
        assertEquals(18, e.getPower(GraveDupe.POWER_ID).amount);
    }

    @Test
    public void gymnasiumSendsAPlayedGrappleToAnAllyForAStack() {
        // Moving cat elsewhere leaves bob as the ally the grapple goes to.
        cat.changeLocation(new NetworkLocation(99));
        give(player, new GymnasiumPower(player, 1));
        AbstractCard grapple = new LetsKnitTogether();
        grapple.tags.add(CustomTags.Grapple);
        // Playing the Grapple card spends the only stack, so the power is removed, and bob's hand
        // gets a card with the same ID.
        play(grapple, null);
        assertEquals(LetsKnitTogether.ID, bob.hand.get(0).ToStandard().cardID);
        assertFalse(player.hasPower(GymnasiumPower.POWER_ID));
    }

    @Test
    public void knifeTrickObtainsAnAllysPlayedCardMidScreenForAStack() {
        give(player, new KnifeTrickPower(player, 2));
        AbstractCard c = new LetsKnitTogether();
        // The ally's card object itself goes onto the master deck, centred at 960, 540, and one of
        // the two stacks is spent.
        P2PCallbacks.OnAllyPlayedCard(c, null, 1);
        run();
        assertSame(c, player.masterDeck.getTopCard());
        assertEquals(960f, c.current_x, 0f);
        assertEquals(540f, c.current_y, 0f);
        assertEquals(1, player.getPower(KnifeTrickPower.POWER_ID).amount);
    }

    @Test
    public void manaCapsAtHundredCrowningTheKingAndGoesWhenSpentBelowZero() {
        give(player, new UnknownKingPower(player, 1));
        ManaPower mana = give(player, new ManaPower(player, 95));
        // 95 + 10 is capped at 100. With UnknownKingPower present, that switches the LittleBone to
        // the King of Heroes atlas and the POLYMORPH animation. Spending 108 then takes the amount
        // below zero and the power is removed.
        give(player, new ManaPower(player, 10));
        assertEquals(100, mana.amount);
        assertEquals(AtlasPaths.KingOfHeroesAnim(), ((LittleBone) player).skullAtlas);
        assertEquals("POLYMORPH", ((LittleBone) player).skullAnimation);
        give(player, new ManaPower(player, -108));
        assertFalse(player.hasPower(ManaPower.POWER_ID));
    }

    @Test
    public void packMentalityMakesAnAllyDrawOnAManualDiscard() {
        cat.changeLocation(new NetworkLocation(99));
        bob.drawPile.add(NetworkCard.Generate(new LetsKnitTogether()));
        give(player, new PackMentalityPower(player, 1));
        AbstractCard c = new LetsKnitTogether();
        c.triggerOnManualDiscard();
        // The patch postfix is called by hand after the card's own trigger, and bob draws the one
        // card placed in his pile.
        PowerDiscardHookPatch.ManualDiscard.Postfix(c);
        assertEquals(1, bob.hand.size());
    }

    @Test
    public void potionOnTheEliteSoaksAPoolOfHitsAndStunsOnlyWhenItRunsOut() {
        HeroElite.AdventurerLevel = 5;
        HeroElite hero = new HeroElite(0f, 0f); // 104 HP
        hero.setMove((byte) 0, AbstractMonster.Intent.ATTACK);
        Potion potion = give(hero, new Potion(hero, 0));
        // On a 104-HP elite the pool starts at 34, which equals 104 / 3 rounded down.
        assertEquals(34, potion.amount);
        // The 10 hit drains the pool to 24 without changing the intent.
        hero.damage(new DamageInfo(player, 10));
        run();
        assertEquals(24, potion.amount);
        assertEquals(AbstractMonster.Intent.ATTACK, hero.intent);
        // The 30 hit empties the pool, which stuns the elite and removes the power, so its next
        // turn applies no Weakened.
        hero.damage(new DamageInfo(player, 30));
        run();
        assertEquals(AbstractMonster.Intent.STUN, hero.intent);
        assertFalse(hero.hasPower(Potion.POWER_ID));
        hero.takeTurn();
        run();
        assertFalse(player.hasPower("Weakened"));
    }

    @Test
    public void selectDrawDrawsAndUnendsTheTurnWhenAnAllyDiscards() {
        give(player, new SelectDrawPower(player));
        player.drawPile.addToTop(new LetsKnitTogether());
        // The player is partway through ending the turn when the ally discards. Drawing the one
        // card also sets isEndingTurn back to false.
        player.isEndingTurn = true;
        P2PCallbacks.OnAllyManuallyDiscarded(bob);
        run();
        assertEquals(1, player.hand.size());
        assertFalse(player.isEndingTurn);
    }

    @Test
    public void soulsRaiseMaxHpUntilVictoryOnce() {
        give(player, new Souls(player, 3));
        give(player, new Souls(player, 2));
        // Souls 3 and 2 stack, raising max HP from 80 to 85. onVictory undoes the 5, and a later
        // onRemove must not undo it a second time.
        assertEquals(85, player.maxHealth);
        player.onVictory();
        assertEquals(80, player.maxHealth);
        player.getPower(Souls.POWER_ID).onRemove();
        assertEquals(80, player.maxHealth);
    }
}
