/*
 * Relic that counts how many times onFFResurrected has fired for the holder and turns that count
 * into combat stats. Each such resurrection costs 10 max HP and adds one to counter. At every
 * battle start, Strength, Dexterity and Focus are each applied at three times counter, so the
 * bonus grows with each resurrection.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.DexterityPower;
import com.megacrit.cardcrawl.powers.FocusPower;
import com.megacrit.cardcrawl.powers.StrengthPower;

import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class AscendersRage extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("AscendersRage");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("AscendersRage.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("AscendersRage.png"));

    public AscendersRage() {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
        // Starting at zero means a fresh relic gives no stats until the first resurrection.
        counter = 0;
    }

    @Override
    public void atBattleStart() {
        super.atBattleStart();
        if(counter > 0) {
            // Example: after two resurrections counter is 2, so each of the three powers is
            // applied with amount 6.
            addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new StrengthPower(AbstractDungeon.player, (counter * 3))));
            addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new DexterityPower(AbstractDungeon.player, (counter * 3))));
            addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new FocusPower(AbstractDungeon.player, (counter * 3))));
        }
    }

    @Override
    public void onFFResurrected() {
        super.onFFResurrected();
        // The max HP loss is taken on every resurrection, alongside the stat gain below.
        AbstractDungeon.player.decreaseMaxHealth(10);
        this.counter += 1;
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
