/*
 * Tests that The One Ring, a LittleBone item card, counts once toward every item set while it is
 * in the deck. The thirteen set counters are fields attached to the player through `SpireField`.
 * Each assertion reads all thirteen, so any one set counting wrongly fails the test.
 */
package velbezo.cards;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.vfx.cardManip.ShowCardAndObtainEffect;

import org.junit.Test;

import skulmod.character.LittleBone;

import testsupport.PackTest;

import velbezo.cards.skill.items.TheOneRing;
import velbezo.util.CustomTags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velbezo.util.CustomActions.itemstuff.SetEffectFields.*;

public class TheOneRingTest extends PackTest {
    @SuppressWarnings("unchecked")
    private static final SpireField<Integer>[] SETS = new SpireField[]{Masterpiece, AbsoluteZero, Antique, Bone, Courage,
            ExcessiveBleeding, Artifact, Omen, Fortress, ManaCycle, Heirloom, Revenge, Wisdom};

    @Override
    protected AbstractPlayer newPlayer() {
        return new LittleBone("Player");
    }

    private void assertSets(int count) {
        for (SpireField<Integer> set : SETS) assertEquals(count, (int) set.get(player));
    }

    @Test
    public void ringIsAnItemCountingOnceForEverySetWhileInTheDeck() {
        AbstractCard ring = CardLibrary.getCopy(TheOneRing.ID);
        assertTrue(ring.hasTag(CustomTags.Item));
        // The ring has no set tag of its own, such as Courage, yet it still counts toward every
        // set.
        assertFalse(ring.hasTag(CustomTags.Courage));
        // The count rises as soon as the obtain effect is queued, before the effect updates.
        AbstractDungeon.effectsQueue.add(new ShowCardAndObtainEffect(ring, 0f, 0f));
        assertSets(1);
        AbstractDungeon.effectsQueue.add(new ShowCardAndObtainEffect(CardLibrary.getCopy(TheOneRing.ID), 0f, 0f));
        assertSets(2);
        player.masterDeck.removeCard(ring);
        // Removing one ring from the deck lowers every set back to 1.
        assertSets(1);
    }
}
