/*
 * A marker buff whose effect lives in two ModTheSpire Postfix patches on the base-game Frost orb.
 * After any Frost orb finishes onEndOfTurn or onEvoke, if the mod is connected and the local
 * player has this power, every player in the multiplayer player list gains block equal to that
 * orb's passive or evoke amount. The check is a plain presence test, so the power's amount, owner
 * and source do not change the bonus. The power itself keeps amount 1 and a fixed description.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.orbs.Frost;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class CryoPower extends AbstractPower implements CloneablePowerInterface
{
    /**
     * Only passed on to copies by makeCopy.
     */
    public AbstractCreature source;
    /**
     * The ID and texture file names come from the class's simple name, so renaming the class
     * changes both the localization key and the image paths.
     */
    public static final String POWER_ID = FendeVel.makeID(CryoPower.class.getSimpleName());
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath(CryoPower.class.getSimpleName() + "84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath(CryoPower.class.getSimpleName() + "32.png"));

    public CryoPower(AbstractCreature owner, AbstractCreature source) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = 1;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(CryoPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(CryoPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @SpirePatch(
            clz=Frost.class,
            method="onEndOfTurn"
    )
    public static class OnEndOfTurnPatch{
        /**
         * Runs after Frost.onEndOfTurn and reads passiveAmount as it stands then, Focus included;
         * e.g. Frost passive 2 with Focus 1 gives each player 3 block.
         */
        public static void Postfix(Frost __instance)
        {
            // isConnected is tested first, so in a game without a connection hasPower is never
            // called. The test uses the local player, whichever creature owns the power.
            if(SpireTogetherMod.isConnected && AbstractDungeon.player.hasPower(POWER_ID)) {
                for (P2PPlayer e : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                    e.addBlock(__instance.passiveAmount);
            }
        }
    }
    @SpirePatch(
            clz=Frost.class,
            method="onEvoke"
    )
    public static class OnEvokePatch{
        /**
         * Runs after Frost.onEvoke, so it uses the evoke amount the orb had while being evoked;
         * every listed player gains that much block.
         */
        public static void Postfix(Frost __instance)
        {
            if(SpireTogetherMod.isConnected && AbstractDungeon.player.hasPower(POWER_ID)) {
                for (P2PPlayer e : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                    e.addBlock(__instance.evokeAmount);
            }
        }
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() {
        // The copy keeps owner and source, and the amount resets to 1.
        return new CryoPower(owner, source);
    }
}
