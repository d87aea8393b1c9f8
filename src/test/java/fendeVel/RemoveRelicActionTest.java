package fendeVel;

import com.evacipated.cardcrawl.modthespire.Loader;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import fendeVel.actions.RemoveRelicAction;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RemoveRelicActionTest {
    private static class HeldRelic extends AbstractRelic {
        HeldRelic(String id) {
            super(id, "", RelicTier.STARTER, LandingSound.FLAT);
        }
    }

    @Test
    public void takesTheHeldRelicAwayThroughTheQueueAndIgnoresOneNotHeld() {
        Loader.start();
        AbstractDungeon.player = new AbstractPlayer("Player", AbstractPlayer.PlayerClass.DEFECT);
        new HeldRelic("Cracked Core").instantObtain();
        new HeldRelic("Kept").instantObtain();

        AbstractDungeon.actionManager.addToBottom(new RemoveRelicAction("Cracked Core"));
        AbstractDungeon.actionManager.addToBottom(new RemoveRelicAction("Not Held"));
        AbstractDungeon.actionManager.run();

        assertFalse(AbstractDungeon.player.hasRelic("Cracked Core"));
        assertEquals(1, AbstractDungeon.player.relics.size());
    }
}
