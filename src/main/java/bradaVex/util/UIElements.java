package bradaVex.util;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public class UIElements {

    //Extra resources for tips and other UI related stuff lives here

    public static Texture darknessOverlay = ImageMaster.loadImage("bradaVexResources/images/ui/DarknessOverlay.png");
}
