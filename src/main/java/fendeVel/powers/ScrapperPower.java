/*
 * A buff that reacts to exhausts: each exhausted card, whatever it is, queues amount Block for the
 * owner and, when the upgraded flag is set, one extra draw. The flag is fixed at construction and
 * carried into the description, the copy and isUpgraded(), which is how other code reads it.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/**
 * Each card the owner exhausts gives it amount Block; upgraded, it also draws 1 card. It crosses the
 * network as NetworkScrapperPower, which keeps the upgraded flag.
 */
public class ScrapperPower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("ScrapperPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("ScrapperPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("ScrapperPower32.png"));
    /**
     * Final: set once in the constructor, so an instance never switches between plain and
     * upgraded.
     */
    private final boolean upgraded;

    public ScrapperPower(AbstractCreature owner, int amount, boolean upgraded) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.upgraded = upgraded;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(ScrapperPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(ScrapperPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    @Override
    public void onExhaust(AbstractCard card) {
        flash();
        // Block is queued before the draw, both at the bottom. Example: amount 3 and upgraded, two
        // exhausts give 6 Block and 2 cards.
        addToBot(new GainBlockAction(owner, amount));
        if (upgraded) {
            addToBot(new DrawCardAction(owner, 1));
        }
    }

    @Override
    public void updateDescription() {
        // DESCRIPTIONS[2] is added only when upgraded; the plain text uses pieces 0 and 1 around
        // amount.
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1] + (upgraded ? DESCRIPTIONS[2] : "");
    }

    @Override
    public AbstractPower makeCopy() {
        // upgraded is passed through, so a copy keeps the draw.
        return new ScrapperPower(owner, amount, upgraded);
    }
}
