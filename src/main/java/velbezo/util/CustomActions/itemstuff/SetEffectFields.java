/*
 * Adds per-player Integer fields to AbstractPlayer through a ModTheSpire class patch, so each
 * player object carries its own set counts. SetChange edits these fields and ItemSetupAction reads
 * them. The patch is tied to the mod id skulmod and marked optional, so it is applied only when
 * that mod is loaded.
 */
package velbezo.util.CustomActions.itemstuff;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

@SpirePatch(
        clz=AbstractPlayer.class,
        method=SpirePatch.CLASS,
        requiredModId="skulmod"
        , optional = true
)

public class SetEffectFields{
    /**
     * PlayerNum starts at 1, unlike every other field here, which starts at 0.
     */
    public static SpireField<Integer> PlayerNum = new SpireField<>(() -> 1);
    public static SpireField<Integer> Masterpiece = new SpireField<>(() -> 0);
    public static SpireField<Integer> AbsoluteZero = new SpireField<>(() -> 0);
    public static SpireField<Integer> Fortress = new SpireField<>(() -> 0);
    public static SpireField<Integer> Antique = new SpireField<>(() -> 0);
    public static SpireField<Integer> Artifact = new SpireField<>(() -> 0);
    public static SpireField<Integer> Bone = new SpireField<>(() -> 0);
    public static SpireField<Integer> ExcessiveBleeding = new SpireField<>(() -> 0);
    public static SpireField<Integer> Heirloom = new SpireField<>(() -> 0);
    public static SpireField<Integer> ManaCycle = new SpireField<>(() -> 0);
    public static SpireField<Integer> Omen = new SpireField<>(() -> 0);
    public static SpireField<Integer> Poisoning = new SpireField<>(() -> 0);
    public static SpireField<Integer> Revenge = new SpireField<>(() -> 0);
    public static SpireField<Integer> Wisdom = new SpireField<>(() -> 0);
    public static SpireField<Integer> Courage = new SpireField<>(() -> 0);
    public static SpireField<Integer> Sin = new SpireField<>(() -> 0);
    /**
     * ReaperKills is neither cleared by SetChange.SetReset nor read by ItemSetupAction.
     */
    public static SpireField<Integer> ReaperKills = new SpireField<>(() -> 0);
}
