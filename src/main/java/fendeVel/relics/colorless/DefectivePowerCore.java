/*
 * Relic that, at the start of each battle, gives every player returned by GetPlayers(true, true) 1
 * Strength and 1 Dexterity through P2PPlayer.addPower, then flashes once.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.DexterityPower;
import com.megacrit.cardcrawl.powers.StrengthPower;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.util.TextureLoader;

public class DefectivePowerCore extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("DefectivePowerCore");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("DefectivePowerCore.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("DefectivePowerCore.png"));

    public DefectivePowerCore() {
        super(ID, IMG, OUTLINE, RelicTier.SPECIAL, LandingSound.MAGICAL);
    }

    @Override
    public void atBattleStart() {
        super.atBattleStart();
        for(P2PPlayer p : GetPlayers(true, true)) {
            // Each power is built with AbstractDungeon.player as its owner and then passed to that
            // player's addPower.
            p.addPower(new StrengthPower(AbstractDungeon.player, 1));
            p.addPower(new DexterityPower(AbstractDungeon.player, 1));
        }
        // Outside the loop, so it flashes once per battle even if the player list is empty.
        flash();
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
