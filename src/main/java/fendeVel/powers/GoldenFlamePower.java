/*
 * A countless debuff that takes a fixed 3 HP at the end of each monster turn, credited to source.
 * amount stays -1 and isTurnBased is false, and the loss reads HP_LOSS rather than amount, so the
 * burn neither wears off nor changes size during combat unless removed.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

/**
 * Burn that the GoldenFlame relic puts on every monster: at the end of the monster's turn it loses
 * 3 HP, dealt by the relic's holder.
 */
public class GoldenFlamePower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("GoldenFlamePower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    /**
     * The creature credited with each loss; makeCopy() passes it on.
     */
    public AbstractCreature source;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("GoldenFlamePower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("GoldenFlamePower32.png"));
    private static final int HP_LOSS = 3;

    public GoldenFlamePower(AbstractCreature owner, AbstractCreature source) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = -1;
        this.source = source;
        this.type = AbstractPower.PowerType.DEBUFF;
        isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(GoldenFlamePower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(GoldenFlamePower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        // Burns at the end of the monsters' turn only.
        if (!isPlayer) {
            // flash() marks the icon each time it fires, and the loss is queued at the bottom,
            // after actions already waiting. Example: over four monster turns the owner loses 4 ×
            // 3 = 12 HP.
            flash();
            addToBot(new LoseHPAction(owner, source, HP_LOSS));
        }
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy() {
        // The copy keeps owner and source, so its losses stay credited to the same creature.
        return new GoldenFlamePower(owner, source);
    }
}
