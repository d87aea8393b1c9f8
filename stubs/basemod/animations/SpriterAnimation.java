// Stand-in for the modding library's SpriterAnimation: a monster animation read from a file; draws nothing.
package basemod.animations;

public class SpriterAnimation {
    public String filepath;

    /**
     * Only keeps the path, unlike BaseMod, which loads the animation file.
     */
    public SpriterAnimation(String filepath) {
        this.filepath = filepath;
    }
}
