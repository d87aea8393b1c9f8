// Stand-in for the game engine's ImageMaster: loads a texture from the classpath through libGDX;
// a path with no file gives null, as a missing image does.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.files.FileHandle;

public class ImageMaster {
    public static Texture loadImage(String imgUrl) {
        if (imgUrl == null || Gdx.files == null) return null;
        FileHandle file = Gdx.files.classpath(imgUrl);
        return file.exists() ? new Texture(file) : null;
    }
}
