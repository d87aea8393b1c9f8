/*
 * A base for buffs that count down plays of one card type and then fire a stored action. onUseCard
 * decrements the count and calls finishMe at zero; finishMe queues the action and then the
 * removal. atEndOfTurn queues the removal unconditionally. Because the guard ignores plays once
 * the count is zero, onUseCard reaches finishMe at most once per power.
 */
package bradaVex.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.powers.CustomMultiplayerPower;

import theUnchainedMod.util.TextureLoader;

/**
 * The multiplayer twin of the Unchained's chain power: each card of cardType the owner plays
 * lowers the amount by one; at 0 the finishing action runs and the chain is removed. Unfinished,
 * the chain ends with the turn. Subclasses set name and description, and override the host's
 * getConstructorParams with their constructor's arguments, so the host can build them again on
 * another client.
 */
public abstract class AbstractMultiplayerChainPower extends CustomMultiplayerPower {
    /**
     * Only cards of exactly this type count down the chain.
     */
    public AbstractCard.CardType cardType;
    /**
     * This exact instance is queued when the chain completes, not a copy.
     */
    public AbstractGameAction finishedChainAction;

    public AbstractMultiplayerChainPower(String id, AbstractCreature owner, int amount, AbstractGameAction finishedChainAction, AbstractCard.CardType cardType) {
        this.ID = id;
        this.owner = owner;
        this.amount = amount;
        this.finishedChainAction = finishedChainAction;
        this.cardType = cardType;
        this.type = PowerType.BUFF;
        this.isTurnBased = false;

        // Each chain's own icon, else the pack's placeholder. updateDescription is left to the
        // subclass, whose fields are not set yet here.
        String path = "bradaVexResources/images/powers/" + getClass().getSimpleName();
        // Icons are looked up by the concrete subclass's simple name. For example, a subclass
        // named FooChain needs FooChain_power48.png and FooChain_power128.png in the powers
        // folder.
        Texture texture48 = TextureLoader.getTexture(path + "_power48.png");
        Texture texture128 = TextureLoader.getTexture(path + "_power128.png");
        this.region48 = new TextureAtlas.AtlasRegion(texture48, 0, 0, 48, 48);
        this.region128 = new TextureAtlas.AtlasRegion(texture128, 0, 0, 128, 128);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action) {
        // A chain already at 0 ignores further plays, so finishMe is not reached again while the
        // removal is still queued. Example: amount 2 with ATTACK; the first attack leaves 1 and
        // refreshes the text, and the second reaches 0 and finishes.
        if (card.type != cardType || amount <= 0) return;
        amount--;
        if (amount == 0) finishMe();
        else updateDescription();
    }

    /**
     * Queues the finishing action, then the chain's removal. Callers iterate owner.powers while
     * calling this, so the power list is only changed by the queued action.
     */
    public void finishMe() {
        flash();
        addToBot(finishedChainAction);
        // The removal is queued after the finishing action, so that action runs while the power is
        // still on the owner.
        addToBot(new RemoveSpecificPowerAction(owner, owner, this));
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        // The finishing action is not queued here, so a chain cut short by the turn gives nothing.
        addToBot(new RemoveSpecificPowerAction(owner, owner, this));
    }

    public AbstractPower makeCopy() {
        return null;
    }
}
