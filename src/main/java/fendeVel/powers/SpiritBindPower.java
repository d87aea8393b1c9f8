/*
 * Ties the local player's life to another player's: the power stores the binder and a numeric id
 * for it, and a postfix on the network health-change callback compares the newly dead player's id
 * against that id. The check reads only the local AbstractDungeon.player, so a copy on any other
 * creature never triggers a death. The description prefers the binder's network username and falls
 * back to the creature's name.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/**
 * Put by DivineResurrection on a player it brings back, bound to the player who cast it: when the
 * host reports the binder DEAD, the local player holding this power dies too. A BUFF-type marker,
 * like DoomedPower.
 */
public class SpiritBindPower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("SpiritBindPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("SpiritBindPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("SpiritBindPower32.png"));
    public AbstractCreature binder;
    /** The binder's player id: an ally entity's playerID, or the local player's own id. */
    public Integer binderID;

    public SpiritBindPower(AbstractCreature owner, AbstractCreature binder) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = -1;
        this.binder = binder;
        // An ally on screen is a CharacterEntity with its own playerID; any other binder is taken
        // to be the local player, whose id comes from P2PManager.GetSelf().
        this.binderID = binder instanceof CharacterEntity ? ((CharacterEntity) binder).playerID : P2PManager.GetSelf().id;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(SpiritBindPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(SpiritBindPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerHPStatusChanged")
    public static class OnBinderDiedPatch {
        public static void Postfix(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus) {
            AbstractPlayer self = AbstractDungeon.player;
            // Only a change into DEAD from a state other than DEAD passes, so a repeated DEAD
            // report does not act twice; with no player in a run there is nothing to kill.
            if (self == null || oldStatus == P2PPlayer.HealthStatus.DEAD || newStatus != P2PPlayer.HealthStatus.DEAD)
                return;
            AbstractPower pow = self.getPower(POWER_ID);
            // equals compares the boxed Integer ids by value; == would compare references for ids
            // outside the small cached range.
            if (pow != null && p.id.equals(((SpiritBindPower) pow).binderID)) {
                // Straight to 0 HP, as DoomedPower does.
                self.currentHealth = 0;
                self.die();
            }
        }
    }

    @Override
    public void updateDescription() {
        P2PPlayer b = P2PManager.GetPlayer(binderID);
        // GetPlayer returns null when no network player has that id, and then binder.name is shown
        // instead.
        this.description = DESCRIPTIONS[0] + (b != null ? b.username : binder.name) + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        // The copy recomputes binderID from binder rather than copying the field.
        return new SpiritBindPower(owner, binder);
    }
}
