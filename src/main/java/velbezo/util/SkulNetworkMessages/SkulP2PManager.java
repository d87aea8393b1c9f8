/*
 * Registers one SkulAnalyzer with SpireTogether so that incoming Skul messages are handled.
 */
package velbezo.util.SkulNetworkMessages;

import spireTogether.SpireTogetherMod;

public class SkulP2PManager {
    public static void init() {
        SpireTogetherMod.subscribe(new SkulAnalyzer());
    }
}
