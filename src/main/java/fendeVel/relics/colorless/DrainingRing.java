/*
 * Relic that boosts X-cost cards by drawing one energy from each player who has some. A prefix
 * patch on AbstractPlayer.useCard runs before the card resolves. If the local player holds the
 * relic and the card costs -1, it takes one energy from every player with energy above zero, then
 * adds the total both to the energy panel and to the card's energyOnUse.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.util.SpireHelp;

import fendeVel.util.TextureLoader;

public class DrainingRing extends CustomMultiplayerRelic {
    public static final String ID = fendeVel.FendeVel.makeID("DrainingRing");
    private static final Texture IMG = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicPath("DrainingRing.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(fendeVel.FendeVel.makeRelicOutlinePath("DrainingRing.png"));

    public DrainingRing() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
        // Disables this relic's raid spawning.
        disableRaidSpawn();
    }

    @SpirePatch(clz= AbstractPlayer.class, method="useCard")
    public static class DrainingRingPatches {
        /**
         * The relic check uses AbstractDungeon.player, not __instance, so it depends on the local
         * player holding the relic.
         */
        public static void Prefix(AbstractPlayer __instance, AbstractCard c, AbstractMonster monster, int energyOnUse) {
            // A cost of -1 marks an X-cost card; cards with any other cost are left alone.
            if(AbstractDungeon.player.hasRelic(ID) && c.cost == -1) {
                Integer totalEnergy = 0;
                for(P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    if(p.energy > 0) {
                        // At most one energy is taken from each player, no matter how much they
                        // hold.
                        totalEnergy += 1;
                        p.loseEnergy(1);
                    }
                }
                // Example: three players, two of them with energy. totalEnergy becomes 2, so 2 is
                // added to the panel and energyOnUse grows by 2.
                EnergyPanel.addEnergy(totalEnergy);
                c .energyOnUse += totalEnergy;
            }
        }
    }


    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
