// Stand-in for the game engine's ImageMaster: loads a texture from the classpath through libGDX;
// a path with no file, or a file that is no image, gives null.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class ImageMaster {
    public static Texture loadImage(String imgUrl) {
        if (imgUrl == null || Gdx.files == null) return null;
        FileHandle file = Gdx.files.classpath(imgUrl);
        if (!file.exists()) return null;
        try {
            return new Texture(file);
        } catch (GdxRuntimeException e) {
            return null;
        }
    }
}
