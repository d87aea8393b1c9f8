/*
 * A texture lookup cached by path, so repeated requests return the same Texture object.
 */
package bradaVex.util;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import java.util.HashMap;

/**
 * Loads each texture once and keeps it; a path with no image gets the pack's placeholder.
 */
public class TextureLoader {
    private static final String PLACEHOLDER = "bradaVexResources/images/placeholder.png";
    /**
     * Lives for the whole run. Entries are never removed or disposed, so each path is loaded at
     * most once.
     */
    private static final HashMap<String, Texture> textures = new HashMap<>();

    public static Texture getTexture(final String textureString) {
        if (!textures.containsKey(textureString)) {
            Texture texture = ImageMaster.loadImage(textureString);
            // When loadImage gives null, the placeholder is cached under the requested path, so a
            // missing image is not tried again.
            textures.put(textureString, texture != null ? texture : ImageMaster.loadImage(PLACEHOLDER));
        }
        return textures.get(textureString);
    }
}
