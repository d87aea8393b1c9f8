/*
 * A rare multiplayer relic that gives its holder one stack of SympatheticShardPower in every
 * battle. The @AutoAdd.Ignore annotation keeps BaseMod's automatic registration from picking it
 * up.
 */
package bradaVex.relics;

import basemod.AutoAdd;
import basemod.BaseMod;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;

import spireTogether.relics.CustomMultiplayerRelic;

import bradaVex.BradaVex;
import bradaVex.powers.SympatheticShardPower;
import bradaVex.util.TextureLoader;

@AutoAdd.Ignore
public class SympatheticShard extends CustomMultiplayerRelic {
    public static final String ID = BradaVex.makeID(SympatheticShard.class.getSimpleName());
    private static final Texture IMG = TextureLoader.getTexture(BradaVex.makeRelicPath("SympatheticShard.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(BradaVex.makeRelicOutlinePath("SympatheticShard.png"));

    public SympatheticShard() {
        super(ID, IMG,OUTLINE, RelicTier.RARE, LandingSound.FLAT);
        this.tips.add(new PowerTip(BaseMod.getKeywordTitle(DESCRIPTIONS[1].toLowerCase()), BaseMod.getKeywordDescription(DESCRIPTIONS[1].toLowerCase())));
    }

    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
    @Override
    public void atBattleStart(){
        // The parent's battle-start logic runs before the power is queued.
        super.atBattleStart();
        AbstractCreature p = AbstractDungeon.player;
        // The local player is both owner and source, and the amount is fixed at 1. The power goes
        // to the bottom of the queue, so it applies after actions already waiting there.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new SympatheticShardPower(p, p, 1)));
    }


}
