/*
 * Stacked multiplayer buff: when an ally plays a card that targets nothing or a monster, the local
 * player plays that same card right away, and one stack is removed through a queued
 * ReducePowerAction. Cards aimed at any other creature are ignored and cost no stack. The
 * description switches between a singular and a plural wording based on the amount.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.powers.CustomMultiplayerPower;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class CopycatPower extends CustomMultiplayerPower implements CloneablePowerInterface {
    public static final String POWER_ID = FendeVel.makeID("CopycatPower");
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("CopycatPower84.png"));
    private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("CopycatPower32.png"));

    public CopycatPower(AbstractCreature owner, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.type = AbstractPower.PowerType.BUFF;
        isTurnBased = true;
        this.region128 = new TextureAtlas.AtlasRegion(CopycatPower.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(CopycatPower.tex32, 0, 0, 32, 32);
        updateDescription();
    }

    @Override
    public void onAllyPlayedCard(AbstractCard  card, AbstractCreature  target, Integer  energyUsed) {
        super.onAllyPlayedCard(card, target, energyUsed);
        // A null target passes this check and is cast to a null monster for card.use.
        if (target == null || target instanceof AbstractMonster) {
            // The ally's spent energy is copied into energyOnUse, and ignoreEnergyOnUse is set, so
            // X-cost cards scale with what the ally paid rather than with local energy.
            card.energyOnUse = energyUsed;
            card.ignoreEnergyOnUse = true;
            // Calls use directly on the ally's card object, acting as AbstractDungeon.player
            // rather than as owner.
            card.use(AbstractDungeon.player, (AbstractMonster) target);
            // The reduction targets AbstractDungeon.player and is queued at the bottom, so it
            // resolves after the actions the copied card queued; e.g. with 2 stacks, each copied
            // play queues one reduction.
            AbstractDungeon.actionManager.addToBottom(new ReducePowerAction(AbstractDungeon.player, AbstractDungeon.player, POWER_ID, 1));
        }
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
        if (amount == 1) {
            this.description += DESCRIPTIONS[1];
        }
        else {
            this.description += amount + DESCRIPTIONS[2];
        }
    }

    @Override
    public AbstractPower makeCopy() {
        return new CopycatPower(owner, amount);
    }
}
