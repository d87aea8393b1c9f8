// Stand-in for the modding library's CustomMonster: a mod's monster whose image is loaded from a path.
package basemod.abstracts;

import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public abstract class CustomMonster extends AbstractMonster {
    public CustomMonster(String name, String id, int maxHealth, float hb_x, float hb_y, float hb_w, float hb_h, String imgUrl, float offsetX, float offsetY) {
        super(name, id, maxHealth, hb_x, hb_y, hb_w, hb_h, imgUrl, offsetX, offsetY);
        if (imgUrl != null) img = ImageMaster.loadImage(imgUrl);
    }
}
