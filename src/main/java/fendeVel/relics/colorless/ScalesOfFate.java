/*
 * The relic adjusts powers reported through the onFFAddedPower hook. A buff with a positive amount
 * is stacked up by one, and a debuff is reduced by one, and both changes are made directly on the
 * power object that was passed in.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class ScalesOfFate extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("ScalesOfFate");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("ScalesOfFate.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("ScalesOfFate.png"));

    public ScalesOfFate()
    {
        super(ID, IMG, OUTLINE, RelicTier.UNCOMMON, LandingSound.MAGICAL);
    }

    @Override
    public void onFFAddedPower(P2PPlayer source, AbstractPower power) {
        super.onFFAddedPower(source, power);

        // A null power is ignored. Example: a buff of 2 becomes 3 through stackPower(1), and a
        // debuff of 2 becomes 1 through reducePower(1). Buffs with an amount of zero or less are
        // left alone.
        if (power != null){
            if (power.type.equals(AbstractPower.PowerType.BUFF) && power.amount > 0){
                power.stackPower(1);
            }
            else if (power.type.equals(AbstractPower.PowerType.DEBUFF)){
                power.reducePower(1);
            }
        }
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
