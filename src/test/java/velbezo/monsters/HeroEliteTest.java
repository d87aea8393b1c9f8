/*
 * Checks how HeroElite scales with the static AdventurerLevel, which is read when a hero is built.
 * The tests cover max HP and the name prefix, which move rollMove picks, and how dying raises the
 * level and passes it through the BaseMod save field. The level is set back to 5 before each test
 * because die() and the tests change it.
 */
package velbezo.monsters;

import basemod.BaseMod;
import basemod.abstracts.CustomSavable;

import com.megacrit.cardcrawl.monsters.AbstractMonster;

import org.junit.Before;
import org.junit.Test;

import testsupport.PackTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HeroEliteTest extends PackTest {
    @Before
    public void levelFive() {
        HeroElite.AdventurerLevel = 5;
    }

    @Test
    public void hpGrowsByOneAndAHalfPercentPerLevelUpToTheCap() {
        HeroElite hero = new HeroElite(0f, 0f);
        assertEquals(104, hero.maxHealth); // 97 x (1 + 5 x 0.015)
        assertTrue(hero.name.startsWith("Lv. 5 "));
        // 150 is past the cap, so HP uses level 100 and the name reads MAX.
        HeroElite.AdventurerLevel = 150;
        hero = new HeroElite(0f, 0f);
        assertEquals(242, hero.maxHealth); // level 100: 97 x 2.5
        assertTrue(hero.name.startsWith("Lv. MAX "));
    }

    @Test
    public void aLowLevelHeroAttacksWithWeakThenRollsAgain() {
        HeroElite.AdventurerLevel = 4; // every roll of 0..4, divided by 5, is move 0
        HeroElite hero = new HeroElite(0f, 0f);
        hero.rollMove();
        assertEquals(0, hero.nextMove);
        assertEquals(AbstractMonster.Intent.ATTACK, hero.intent);
        hero.takeTurn();
        run();
        assertEquals(1, player.getPower("Weakened").amount);
        // There are two entries: the move just taken and the one rolled after it.
        assertEquals(2, hero.moveHistory.size());
    }

    @Test
    public void aHighLevelHeroAttacksOnRollsOfFiveAndMoreToo() {
        HeroElite.AdventurerLevel = 100;
        HeroElite hero = new HeroElite(0f, 0f);
        hero.rollMove();
        assertEquals(AbstractMonster.Intent.ATTACK, hero.intent);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void deathRaisesTheSavedLevel() {
        new HeroElite(0f, 0f).die();
        int level = HeroElite.AdventurerLevel;
        assertTrue(level >= 10 && level <= 20); // 5 + 5..15
        // The save field is registered under HeroElite.ID. onSave reports the raised level, and
        // onLoad sets the level that the next hero is built with.
        CustomSavable<Integer> save = (CustomSavable<Integer>) BaseMod.saveFields.get(HeroElite.ID);
        assertEquals(Integer.valueOf(level), save.onSave());
        save.onLoad(42);
        assertTrue(new HeroElite(0f, 0f).name.startsWith("Lv. 42 "));
    }
}
