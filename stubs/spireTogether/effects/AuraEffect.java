// Stand-in for the multiplayer host's AuraEffect: a coloured aura around a creature; it does nothing
// and is done at once.
package spireTogether.effects;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class AuraEffect extends AbstractGameEffect {
    public AbstractCreature target;

    public AuraEffect(Color color, AbstractCreature target) {
        this.color = color.cpy();
        this.target = target;
    }
}
