/*
 * When the holder dies while monsters are present, each monster in the current group gets 3
 * Vulnerable, 3 Weak and damage equal to the holder's maximum HP. All of this is queued at the
 * bottom, three actions per monster, in group order. Example: with 70 max HP and two monsters, six
 * actions are queued, and each monster gets a DamageInfo of 70 after its debuffs.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.VulnerablePower;
import com.megacrit.cardcrawl.powers.WeakPower;

import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class ParasiticGrowth extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("ParasiticGrowth");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("ParasiticGrowth.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("ParasiticGrowth.png"));

    public ParasiticGrowth()
    {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
    }

    @Override
    public void onDeath() {
        super.onDeath();

        // With no monsters present there is nothing to target, so the method returns before
        // queuing anything.
        if (!SpireHelp.Gameplay.AreMonstersPresent()) return;

        // The list is only read here; the actions are queued, not run, so it does not change
        // during the loop.
        for (int i = 0; i < AbstractDungeon.getMonsters().monsters.size(); i++){
            AbstractMonster m = AbstractDungeon.getMonsters().monsters.get(i);
            addToBot(new ApplyPowerAction(m, AbstractDungeon.player, new VulnerablePower(m, 3, false)));
            addToBot(new ApplyPowerAction(m, AbstractDungeon.player, new WeakPower(m, 3, false)));
            // maxHealth is read at queue time, so the damage uses the maximum HP at the moment of
            // death.
            addToBot(new DamageAction(m, new DamageInfo(m, AbstractDungeon.player.maxHealth)));
        }

    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
