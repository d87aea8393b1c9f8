/*
 * Implements a turn-based buff that, each time an ally plays a card, shows that card in the middle
 * of the screen, adds it to the deck with ShowCardAndObtainEffect and reduces this power by one.
 * The reduction targets the local player rather than owner, so the stack drops only when the power
 * sits on the local player. The description adds an extra phrase for counts above one.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.vfx.cardManip.ShowCardAndObtainEffect;

import velbezo.VelbeZoMod;

import skulmod.util.TextureLoader;

import spireTogether.powers.CustomMultiplayerPower;

public class KnifeTrickPower extends CustomMultiplayerPower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("KnifeTrickPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(KnifeTrickPower.POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture("velbezo/powers/large/KnifeTrickPower.png");
    private static final Texture tex32 = TextureLoader.getTexture("velbezo/powers/KnifeTrickPower.png");

    public KnifeTrickPower(AbstractCreature owner, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.type = PowerType.BUFF;
        this.isTurnBased = true;

        this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

        this.updateDescription();
    }

    @Override
    public void onAllyPlayedCard(AbstractCard card, AbstractCreature target, Integer energyUsed) {
        super.onAllyPlayedCard(card, target, energyUsed);
        // The effect adds the played card object itself rather than a copy made by makeCopy.
        AbstractDungeon.effectsQueue.add(new ShowCardAndObtainEffect(card, Settings.WIDTH / 2.0F, Settings.HEIGHT / 2.0F));
        // ReducePowerAction removes the power when it reaches zero, so a stack of N obtains N ally
        // cards; example: amount 2 takes two plays, then the power is gone.
        AbstractDungeon.actionManager.addToBottom(new ReducePowerAction(AbstractDungeon.player, AbstractDungeon.player, POWER_ID, 1));
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
        // Example: amount 1 gives strings 0, the number and 3; amount 3 also inserts string 2
        // before string 3.
        if (amount > 1)
            description += DESCRIPTIONS[2];
        description += DESCRIPTIONS[3];
    }

    @Override
    public AbstractPower makeCopy() {
        return new KnifeTrickPower(owner, amount);
    }
}
