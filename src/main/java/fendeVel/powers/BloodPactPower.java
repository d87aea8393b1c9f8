/*
 * A buff that heals every player in the multiplayer player list by its amount each time its owner
 * loses HP. The amount starts at 1, so one HP-loss event heals 1 whatever the damage; e.g. a 10-HP
 * hit heals each player 1. The description is fixed text, and source is only passed on to copies.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class BloodPactPower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("BloodPactPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    /**
     * Stored by the constructor and read only by makeCopy.
     */
    public AbstractCreature source;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("BloodPactPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("BloodPactPower32.png"));

    public BloodPactPower(AbstractCreature owner, AbstractCreature source) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = 1;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        // The 84-pixel and 32-pixel icons are loaded once as static textures, and each instance
        // wraps them into its region128 and region48 fields.
        this.region128 = new TextureAtlas.AtlasRegion(BloodPactPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(BloodPactPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @Override
    public void wasHPLost(DamageInfo info, int damageAmount) {
        super.wasHPLost(info, damageAmount);
        for (P2PPlayer e : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
            e.heal(amount);
        }
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() {
        return new BloodPactPower(owner, source);
    }
}
