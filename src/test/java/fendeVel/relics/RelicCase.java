/*
 * Holds the steps the relic tests share, together with a reset of the static state they change.
 * The reset runs before each test, after `PackTest` has started a fresh run. Tests equip a copy of
 * a registered relic with `obtain`, then drain the pack's persistent queue with `runPersistent` to
 * make the equip effects happen.
 */
package fendeVel.relics;

import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import dLib.util.PersistentActionManager;

import fendeVel.FendeVel;

import org.junit.Before;

import spireTogether.campfireOptions.TradeOption;
import spireTogether.network.objects.rooms.NetworkLocation;

import testsupport.PackTest;

/** The relic tests' common steps; the static state they touch is reset before each test. */
public abstract class RelicCase extends PackTest {
    /** A plain relic of the game's that a pack relic replaces. */
    protected static class Held extends AbstractRelic {
        public Held(String id) {
            // Declared as a STARTER relic with a flat landing sound. Only its ID matters to
            // `hasRelic`.
            super(id, "", RelicTier.STARTER, LandingSound.FLAT);
        }
    }

    @Before
    public void resetStatics() {
        // The queue is static per mod ID, so effects left over from one test would otherwise run
        // in the next.
        PersistentActionManager.get(FendeVel.getModID()).clear();
        GameActionManager.turn = 0;
        // Paperwork's test sets this static flag to true, so it must start false in every test.
        TradeOption.alreadyTraded = false;
        InputHelper.justReleasedClickRight = false;
    }

    /** The registered relic's copy, obtained (onEquip runs). */
    @SuppressWarnings("unchecked")
    protected static <T extends AbstractRelic> T obtain(String id) {
        // The cast is unchecked. Asking for the wrong `T` fails with a ClassCastException at the
        // caller's assignment, not here.
        T r = (T) RelicLibrary.getRelic(id).makeCopy();
        r.instantObtain();
        return r;
    }

    /** Runs the pack's persistent queue (equip effects), as the host does out of combat. */
    protected static void runPersistent() {
        PersistentActionManager.get(FendeVel.getModID()).run();
    }

    protected static int power(AbstractCreature c, String id) {
        // Returns 0 when the creature lacks the power, so tests can compare amounts without a null
        // check.
        return c.hasPower(id) ? c.getPower(id).amount : 0;
    }

    /** Somewhere else on the map than the local player. */
    protected static NetworkLocation away() {
        return new NetworkLocation(99);
    }
}
