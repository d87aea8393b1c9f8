/*
 * Loads one shared darkness overlay texture when the class is first initialised.
 */
package fendeVel.util;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public class UIElements {
    public static Texture darknessOverlay = ImageMaster.loadImage("fendeVelResources/images/ui/DarknessOverlay.png");
}
