/*
 * A shared relic constructor. The superclass is given the built image path, and img is then
 * swapped for TextureLoader's cached texture.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

import velbezo.util.TextureLoader;

/**
 * The pack's relic base: its image from velbezo/images/relics/, its text from the relic strings of
 * its ID; makeCopy builds a new one of the same class.
 */
public abstract class BaseRelic extends AbstractRelic {
    public BaseRelic(String id, String imageName, RelicTier tier, LandingSound sfx) {
        super(id, "velbezo/images/relics/" + imageName + ".png", tier, sfx);
        // imgUrl is the path passed up; the cache returns the placeholder if that file cannot be
        // loaded.
        this.img = TextureLoader.getTexture(imgUrl);
    }
}
