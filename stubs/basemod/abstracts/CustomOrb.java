// Stand-in for the modding library's CustomOrb: a mod's orb with its amounts, texts and image.
package basemod.abstracts;

import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

public abstract class CustomOrb extends AbstractOrb {
    public String passiveDescription;
    public String evokeDescription;

    public CustomOrb(String id, String name, int basePassiveAmount, int baseEvokeAmount, String passiveDescription, String evokeDescription, String imgPath) {
        this.ID = id;
        this.name = name;
        this.basePassiveAmount = this.passiveAmount = basePassiveAmount;
        this.baseEvokeAmount = this.evokeAmount = baseEvokeAmount;
        this.passiveDescription = passiveDescription;
        this.evokeDescription = evokeDescription;
        // The stub stops after loading the image; the library's constructor also calls
        // updateDescription.
        this.img = ImageMaster.loadImage(imgPath);
    }
}
