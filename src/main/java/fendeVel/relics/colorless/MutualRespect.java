/*
 * At the start of each battle, the holder gains 1 Strength, 1 Dexterity and 1 Focus for every
 * player in GetPlayers(false, true) who holds this relic. The powers are queued at the bottom of
 * the action queue, so they resolve after actions already waiting there.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.DexterityPower;
import com.megacrit.cardcrawl.powers.FocusPower;
import com.megacrit.cardcrawl.powers.StrengthPower;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class MutualRespect extends CustomMultiplayerRelic
{
    public static final String ID = FendeVel.makeID("MutualRespect");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("MutualRespect.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("MutualRespect.png"));

    public MutualRespect()
    {
        super(ID, IMG, OUTLINE, RelicTier.COMMON, LandingSound.MAGICAL);
    }

    @Override
    public void atBattleStart() {
        // super runs first so the base multiplayer relic's battle-start handling still happens.
        super.atBattleStart();

        ArrayList<P2PPlayer> players = GetPlayers(false, true);
        for (P2PPlayer p : players){
            // relicId is this relic's own ID, so only holders of a copy count, and each match
            // queues all three powers once. Example: two matching players queue six actions,
            // giving +2 of each stat.
            if (p.hasRelic(relicId)){
                addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new StrengthPower(AbstractDungeon.player, 1)));
                addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new DexterityPower(AbstractDungeon.player, 1)));
                addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new FocusPower(AbstractDungeon.player, 1)));
            }
        }



    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
