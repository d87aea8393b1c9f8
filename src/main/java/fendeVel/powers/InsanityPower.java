/*
 * A debuff whose one hook is the end of turn: each call flashes the icon and queues an HP loss
 * equal to amount, from the owner to itself. isTurnBased is false and nothing here lowers amount,
 * so the loss repeats at the same size each time.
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
 * Debuff from MassHysteria: at the end of each of the owner's turns it loses amount HP. It does not
 * wear off; Cleanse takes it away.
 */
public class InsanityPower extends AbstractPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("InsanityPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    public AbstractCreature source;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("InsanityPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("InsanityPower32.png"));

    public InsanityPower(AbstractCreature owner, AbstractCreature source, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;
        this.type = AbstractPower.PowerType.DEBUFF;
        isTurnBased = false;
        this.region128 = new TextureAtlas.AtlasRegion(InsanityPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(InsanityPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        flash();
        // It acts on every end-of-turn call it receives, with no isPlayer test, and the owner is
        // its own source, so no other creature is credited. Example: amount 4 means 4 HP lost per
        // call, 12 over three calls.
        addToBot(new LoseHPAction(owner, owner, amount));
    }

    @Override
    public void updateDescription() {
        // The current amount sits between the two string pieces, so the text shows the loss per
        // turn.
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    @Override
    public AbstractPower makeCopy() {
        // The copy keeps owner, source and the present amount.
        return new InsanityPower(owner, source, amount);
    }
}
