/*
 * Adjusts the per-player set counts held in SetEffectFields. Each per-set method adds a signed
 * delta to the current count and clamps the result at zero, so removing more pieces than are held
 * leaves 0 rather than a negative count. SetReset writes 0 to fourteen of the counts in one call.
 * Callers pass the player whose fields are changed, and ItemSetupAction later reads these values
 * when it is constructed.
 */
package velbezo.util.CustomActions.itemstuff;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class SetChange {
    /**
     * Example: a count of 2 with num = -3 gives -1, which is clamped to 0, and a later num = 4
     * then gives 4; every method below follows the same pattern.
     */
    public static void Masterpiece(int num, AbstractPlayer p){
        int Set = SetEffectFields.Masterpiece.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Masterpiece.set(p, Set);
    }
    public static void AbsoluteZero(int num, AbstractPlayer p){
        int Set = SetEffectFields.AbsoluteZero.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.AbsoluteZero.set(p, Set);
    }
    public static void Fortress(int num, AbstractPlayer p){
        int Set = SetEffectFields.Fortress.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Fortress.set(p, Set);
    }
    public static void Antique(int num, AbstractPlayer p){
        int Set = SetEffectFields.Antique.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Antique.set(p, Set);
    }
    public static void Artifact(int num, AbstractPlayer p){
        int Set = SetEffectFields.Artifact.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Artifact.set(p, Set);
    }
    public static void Bone(int num, AbstractPlayer p){
        int Set = SetEffectFields.Bone.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Bone.set(p, Set);
    }
    public static void ExcessiveBleeding(int num, AbstractPlayer p){
        int Set = SetEffectFields.ExcessiveBleeding.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.ExcessiveBleeding.set(p, Set);
    }
    public static void Heirloom(int num, AbstractPlayer p){
        int Set = SetEffectFields.Heirloom.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Heirloom.set(p, Set);
    }
    public static void ManaCycle(int num, AbstractPlayer p){
        int Set = SetEffectFields.ManaCycle.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.ManaCycle.set(p, Set);
    }
    public static void Omen(int num, AbstractPlayer p){
        int Set = SetEffectFields.Omen.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Omen.set(p, Set);
    }
    public static void Poisoning(int num, AbstractPlayer p){
        int Set = SetEffectFields.Poisoning.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Poisoning.set(p, Set);
    }
    public static void Revenge(int num, AbstractPlayer p){
        int Set = SetEffectFields.Revenge.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Revenge.set(p, Set);
    }
    public static void Wisdom(int num, AbstractPlayer p){
        int Set = SetEffectFields.Wisdom.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Wisdom.set(p, Set);
    }
    public static void Courage(int num, AbstractPlayer p){
        int Set = SetEffectFields.Courage.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Courage.set(p, Set);
    }
    public static void Sin(int num, AbstractPlayer p){
        int Set = SetEffectFields.Sin.get(p) + num;
        if (Set<0){Set = 0;}
        SetEffectFields.Sin.set(p, Set);
    }

    /**
     * Sin, PlayerNum and ReaperKills are not written here, so they keep their values across a
     * reset.
     */
    public static void SetReset(AbstractPlayer p){
        if (SetEffectFields.Masterpiece.get(p) < 0 || SetEffectFields.Masterpiece.get(p) == null){
            SetEffectFields.Masterpiece.set(p, 0);
        }
        SetEffectFields.Masterpiece.set(p, 0);
        SetEffectFields.AbsoluteZero.set(p, 0);
        SetEffectFields.Fortress.set(p, 0);
        SetEffectFields.Antique.set(p, 0);
        SetEffectFields.Artifact.set(p, 0);
        SetEffectFields.Bone.set(p, 0);
        SetEffectFields.ExcessiveBleeding.set(p, 0);
        SetEffectFields.Heirloom.set(p, 0);
        SetEffectFields.ManaCycle.set(p, 0);
        SetEffectFields.Omen.set(p, 0);
        SetEffectFields.Poisoning.set(p, 0);
        SetEffectFields.Revenge.set(p, 0);
        SetEffectFields.Wisdom.set(p, 0);
        SetEffectFields.Courage.set(p, 0);
    }

}
