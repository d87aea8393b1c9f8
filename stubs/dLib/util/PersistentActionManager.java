// Stand-in for the UI library's PersistentActionManager: one action queue per mod that runs in and
// out of combat; the host (or a test) runs it with run().
package dLib.util;

import com.megacrit.cardcrawl.actions.GameActionManager;

import java.util.HashMap;
import java.util.Map;

public class PersistentActionManager extends GameActionManager {
    private static final Map<String, PersistentActionManager> managers = new HashMap<>();

    /** The queue of that mod, made on first use. */
    public static PersistentActionManager get(String modId) {
        return managers.computeIfAbsent(modId, k -> new PersistentActionManager());
    }
}
