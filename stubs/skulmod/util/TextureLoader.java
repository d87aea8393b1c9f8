// Stand-in for the LittleBone mod's TextureLoader: each texture loaded once from the classpath; a
// missing file gets the add-on pack's placeholder (null while no libGDX app runs).
package skulmod.util;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import java.util.HashMap;

public class TextureLoader {
    private static final String PLACEHOLDER = "velbezo/images/placeholder.png";
    private static final HashMap<String, Texture> textures = new HashMap<>();

    public static Texture getTexture(String textureString) {
        Texture t = textures.get(textureString);
        if (t == null) {
            t = ImageMaster.loadImage(textureString);
            if (t == null) t = ImageMaster.loadImage(PLACEHOLDER);
            if (t != null) textures.put(textureString, t);
        }
        return t;
    }
}
