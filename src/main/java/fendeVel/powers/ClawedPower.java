/*
 * Multiplayer buff that, whenever an ally plays a Claw, queues a base-game GashAction for this
 * player. That action is built with a fresh Claw and the played card's magic number, so this
 * player's Claws grow along with the ally's. The amount -1 marks a power with no stack count, and
 * the description is fixed text.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.defect.GashAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.blue.Claw;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.powers.CustomMultiplayerPower;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class ClawedPower extends CustomMultiplayerPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("ClawedPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("ClawedPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("ClawedPower32.png"));

    public ClawedPower(final AbstractCreature owner) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = -1;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = true;
        this.region128 = new TextureAtlas.AtlasRegion(ClawedPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(ClawedPower.tex32, 0, 0, 32, 32);
        // A priority far above the usual values, which sets where this power sorts among its
        // owner's powers.
        priority = 9999;
        updateDescription();
    }

    @Override
    public void onAllyPlayedCard(final AbstractCard card, final AbstractCreature target, final Integer energyUsed) {
        super.onAllyPlayedCard(card, target, energyUsed);
        if (card instanceof Claw) {
            // A new Claw is given to GashAction, while the growth amount comes from the ally's
            // card, so an ally's modified Claw passes on its own magic number.
            addToBot(new GashAction(new Claw(), card.magicNumber));
        }
    }

    @Override
    public void updateDescription() {
        // The description is set only once a player exists; before that it keeps its earlier
        // value.
        if (AbstractDungeon.player != null) {
            this.description = DESCRIPTIONS[0];
        }
    }

    @Override
    public AbstractPower makeCopy() {
        // Only the owner is copied, since the amount is always -1.
        return new ClawedPower(owner);
    }
}
