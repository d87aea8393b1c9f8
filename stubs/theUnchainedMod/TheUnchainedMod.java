// Stand-in for the Unchained character mod's main class: where its card art lives.
package theUnchainedMod;

public class TheUnchainedMod {
    public static String makeCardPath(String resourcePath) {
        return "theUnchainedModResources/images/cards/" + resourcePath;
    }
}
