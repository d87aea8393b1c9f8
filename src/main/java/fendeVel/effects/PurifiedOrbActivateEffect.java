/*
 * A one-shot burst of orb particles drawn in a custom colour.
 */
package fendeVel.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateParticle;

import spireTogether.util.Reflection;

public class PurifiedOrbActivateEffect extends AbstractGameEffect
{
    private float x;
    private float y;

    public PurifiedOrbActivateEffect(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public void update()
    {
        // The first update spawns four particles and marks the effect done, so it lasts a single
        // frame. Each particle is drawn and updated as its own effect, which leaves render and
        // dispose empty.
        for (int i = 0; i < 4; i++)
        {
            DarkOrbActivateParticle doap = new DarkOrbActivateParticle(x, y);
            // The particle's colour field is replaced through reflection before it is queued, so
            // it appears in that colour from its first frame.
            Reflection.setFieldValue("color", doap, Color.valueOf("58A260"));
            AbstractDungeon.effectsQueue.add(doap);
        }

        this.isDone = true;
    }

    public void render(SpriteBatch sb) {}

    public void dispose() {}
}
