// Stand-in for the LittleBone mod's AtlasPaths: the atlas file of each skull's animations.
package skulmod.util.animation;

public class AtlasPaths {
    private static String atlas(String skull) {
        return "skulmodResources/images/char/skulls/" + skull + "/" + skull + ".atlas";
    }

    public static String GrimReaperAnim() { return atlas("GrimReaper"); }
    public static String HeroSkullAnim() { return atlas("HeroSkull"); }
    public static String KingOfHeroesAnim() { return atlas("KingOfHeroes"); }
    public static String LivingArmorAnim() { return atlas("LivingArmor"); }
    public static String Minotaurus() { return atlas("Minotaurus"); }
    public static String UnknownKingAnim() { return atlas("UnknownKing"); }
}
