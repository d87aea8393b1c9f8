package fendeVel;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import fendeVel.actions.RemoveRelicAction;

import testsupport.PackTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RemoveRelicActionTest extends PackTest {
    private static class HeldRelic extends AbstractRelic {
        HeldRelic(String id) {
            super(id, "", RelicTier.STARTER, LandingSound.FLAT);
        }
    }

    @Test
    public void takesTheHeldRelicAwayThroughTheQueueAndIgnoresOneNotHeld() {
        new HeldRelic("Cracked Core").instantObtain();
        new HeldRelic("Kept").instantObtain();

        AbstractDungeon.actionManager.addToBottom(new RemoveRelicAction("Cracked Core"));
        AbstractDungeon.actionManager.addToBottom(new RemoveRelicAction("Not Held"));
        AbstractDungeon.actionManager.run();

        assertFalse(AbstractDungeon.player.hasRelic("Cracked Core"));
        assertEquals(1, AbstractDungeon.player.relics.size());
    }
}
