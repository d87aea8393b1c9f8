/*
 * Tests for chain powers spread across the team. Each chain loses a link when its holder plays a
 * card of the required type, pays out when the last link goes, and disappears. A
 * DeliciousChurroPower on the player is used up by the next chain card and raises the links handed
 * out. playType plays a plain card of one type, and run resolves queued actions.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.cards.AbstractCard.CardType;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.StrengthPower;

import bradaVex.powers.AbstractMultiplayerChainPower;
import bradaVex.powers.AllForAllPower;
import bradaVex.powers.ChaosChainsPower;
import bradaVex.powers.GuardingChainPower;

import theUnchainedMod.powers.DeliciousChurroPower;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ChainCardsTest extends UnchainedCardTest {
    /** The links left in the creature's chains of that class (one chain or several). */
    private static int links(AbstractCreature c, Class<?> chain) {
        int n = 0;
        // Example: two AllForAllPower stacks of 2 each on one creature give 4.
        for (AbstractPower p : c.powers) if (chain.isInstance(p)) n += p.amount;
        return n;
    }

    @Test
    public void allForAllGivesEveryoneATwoSkillChainThatEndsInStrengthForAll() {
        // AllForAll has no library entry, so the test builds it directly.
        assertNull(CardLibrary.getCard(AllForAll.ID));
        play(new AllForAll(), monster);
        assertEquals(2, amount(player, AllForAllPower.POWER_ID));
        assertEquals(2, amount(bob.GetEntity(), AllForAllPower.POWER_ID));
        assertEquals(2, amount(cat.GetEntity(), AllForAllPower.POWER_ID));

        playType(CardType.SKILL);
        playType(CardType.ATTACK);
        // The skill removed a link and the attack in between did not, leaving 1 of the 2.
        assertEquals(1, amount(player, AllForAllPower.POWER_ID));
        playType(CardType.SKILL);
        // The second skill removes the last link, so the power is gone and each of the three
        // players gains 1 Strength.
        assertFalse(player.hasPower(AllForAllPower.POWER_ID));
        assertEquals(1, amount(player, StrengthPower.POWER_ID));
        assertEquals(1, amount(bob.GetEntity(), StrengthPower.POWER_ID));
        assertEquals(1, amount(cat.GetEntity(), StrengthPower.POWER_ID));
    }

    @Test
    public void aChurroDoublesAllForAllForEveryone() {
        player.powers.add(new DeliciousChurroPower(player, 1));
        play(upgraded(new AllForAll()), monster);
        // The churro is used up, and the upgraded card then gives 4 links to the player and to bob
        // alike.
        assertFalse(player.hasPower(DeliciousChurroPower.POWER_ID));
        assertEquals(4, links(player, AllForAllPower.class));
        assertEquals(4, links(bob.GetEntity(), AllForAllPower.class));
    }

    @Test
    public void guardingChainGivesEachPlayerBlockOnItsNextSkill() {
        play(new GuardingChain(), null);
        playType(CardType.SKILL);
        // The next skill pays out 8 Block, and the chain is then removed.
        assertEquals(8, player.currentBlock);
        assertFalse(player.hasPower(GuardingChainPower.POWER_ID));

        // Bob's copy counts down on Bob's skill and guards Bob.
        bob.GetEntity().getPower(GuardingChainPower.POWER_ID).onUseCard(new Plain(), null);
        // Resolves the Block action that bob's chain queued, so the value is in place before the
        // check.
        run();
        assertEquals(8, bob.GetEntity().currentBlock);
        // Cat gets nothing: each copy guards only its own holder.
        assertEquals(0, cat.GetEntity().currentBlock);

        player.powers.add(new DeliciousChurroPower(player, 1));
        play(upgraded(new GuardingChain()), null);
        assertEquals(2, links(player, GuardingChainPower.class));
        // With a churro, the upgraded card gives 2 links each, for the player and for bob.
        assertEquals(2, links(bob.GetEntity(), GuardingChainPower.class));
    }

    @Test
    public void chaosChainsDealsARandomHelperChainEachTurnThatEndsWithTheTurn() {
        play(CardLibrary.getCopy(ChaosChains.ID), null);
        assertEquals(1, amount(bob.GetEntity(), ChaosChainsPower.POWER_ID));
        // Each ally also gets one ChaosChainsPower, not only the player.
        assertEquals(1, amount(cat.GetEntity(), ChaosChainsPower.POWER_ID));

        // Turn start is called by hand, and run resolves what it queued: one random helper chain
        // with a single link.
        player.getPower(ChaosChainsPower.POWER_ID).atStartOfTurn();
        run();
        assertEquals(1, links(player, AbstractMultiplayerChainPower.class));
        playType(CardType.SKILL);
        // One skill uses up that link, so no chain links remain.
        assertEquals(0, links(player, AbstractMultiplayerChainPower.class));

        player.getPower(ChaosChainsPower.POWER_ID).atStartOfTurn();
        run();
        // End of turn for every power: the unused helper chain is removed, while ChaosChainsPower
        // itself stays at 1.
        for (AbstractPower p : player.powers) p.atEndOfTurn(true);
        run();
        assertEquals(0, links(player, AbstractMultiplayerChainPower.class));
        assertEquals(1, amount(player, ChaosChainsPower.POWER_ID));
    }
}
