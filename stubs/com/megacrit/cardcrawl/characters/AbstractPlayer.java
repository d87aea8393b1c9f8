// Stand-in for the game engine's AbstractPlayer: the local player's deck, piles, relics, potions,
// orbs, stance, energy and gold in fields, and the plain effect of drawing, playing a card,
// channelling and evoking orbs, relics and victory.
package com.megacrit.cardcrawl.characters;

import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.OnPlayerDeathPower;
import com.evacipated.cardcrawl.mod.stslib.relics.OnPlayerDeathRelic;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.EnergyManager;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.stances.AbstractStance;
import com.megacrit.cardcrawl.stances.NeutralStance;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import java.util.ArrayList;

public class AbstractPlayer extends AbstractCreature {
    public enum PlayerClass { IRONCLAD, THE_SILENT, DEFECT, WATCHER }

    public PlayerClass chosenClass;
    public AbstractCard.CardColor cardColor;
    public CardGroup masterDeck = new CardGroup(CardGroup.CardGroupType.MASTER_DECK);
    public CardGroup drawPile = new CardGroup(CardGroup.CardGroupType.DRAW_PILE);
    public CardGroup hand = new CardGroup(CardGroup.CardGroupType.HAND);
    public CardGroup discardPile = new CardGroup(CardGroup.CardGroupType.DISCARD_PILE);
    public CardGroup exhaustPile = new CardGroup(CardGroup.CardGroupType.EXHAUST_PILE);
    public CardGroup limbo = new CardGroup(CardGroup.CardGroupType.UNSPECIFIED);
    public ArrayList<AbstractRelic> relics = new ArrayList<>();
    public ArrayList<AbstractPotion> potions = new ArrayList<>();
    public ArrayList<AbstractOrb> orbs = new ArrayList<>();
    public int maxOrbs = 3;
    public int gameHandSize = 5;
    public EnergyManager energy = new EnergyManager(3);
    public AbstractStance stance = new NeutralStance();
    public AbstractCard cardInUse;
    public boolean isEndingTurn;
    private AbstractMonster hoveredMonster;

    /**
     * Every class starts at 80 HP here, and the card color comes from the class's position in the
     * enum, while in the game each character sets its own HP and color.
     */
    public AbstractPlayer(String name, PlayerClass setClass) {
        this.name = name;
        this.id = name;
        this.chosenClass = setClass;
        this.isPlayer = true;
        this.maxHealth = 80;
        this.currentHealth = 80;
        this.cardColor = AbstractCard.CardColor.values()[Math.min(setClass.ordinal(), 3)];
    }

    public AbstractCard.CardColor getCardColor() {
        return cardColor;
    }

    /** Draws from the top of the draw pile, shuffling the discard pile in when it runs out. */
    public void draw(int numCards) {
        for (int i = 0; i < numCards; i++) {
            if (drawPile.isEmpty()) {
                if (discardPile.isEmpty()) return;
                drawPile.group.addAll(discardPile.group);
                discardPile.clear();
                drawPile.shuffle();
            }
            AbstractCard c = drawPile.getTopCard();
            drawPile.group.remove(c);
            hand.addToHand(c);
            c.triggerWhenDrawn();
            for (AbstractPower p : new ArrayList<>(powers)) p.onCardDraw(c);
            for (AbstractRelic r : new ArrayList<>(relics)) r.onCardDraw(c);
        }
    }

    public void draw() {
        draw(1);
    }

    /** Plays a card from the hand: its hooks, its use, its energy, then it goes to its pile. */
    public void useCard(AbstractCard c, AbstractMonster monster, int energyOnUse) {
        if (c.costForTurn == -1 && !c.ignoreEnergyOnUse) c.energyOnUse = energyOnUse;
        cardInUse = c;
        for (AbstractPower p : new ArrayList<>(powers)) p.onPlayCard(c, monster);
        for (AbstractRelic r : new ArrayList<>(relics)) r.onPlayCard(c, monster);
        stance.onPlayCard(c);
        c.calculateCardDamage(monster);
        c.use(this, monster);
        AbstractDungeon.actionManager.addToBottom(new UseCardAction(c, monster));
        if (!c.freeToPlayOnce) energy.use(c.costForTurn == -1 ? EnergyPanel.totalCount : c.costForTurn);
        hand.group.remove(c);
        limbo.addToTop(c);
    }

    public void gainEnergy(int e) {
        EnergyPanel.addEnergy(e);
    }

    public void loseEnergy(int e) {
        EnergyPanel.useEnergy(e);
    }

    /**
     * Gold is always added here, while the game blocks the gain with the Ectoplasm relic and calls
     * the relics' onGainGold hooks.
     */
    public void gainGold(int amount) {
        gold += amount;
    }

    public boolean hasRelic(String targetID) {
        return getRelic(targetID) != null;
    }

    public AbstractRelic getRelic(String key) {
        for (AbstractRelic r : relics) if (r.relicId.equals(key)) return r;
        return null;
    }

    public boolean loseRelic(String targetID) {
        AbstractRelic r = getRelic(targetID);
        if (r == null) return false;
        relics.remove(r);
        r.onUnequip();
        return true;
    }

    /**
     * orbs holds only channelled orbs here and grows up to maxOrbs, while in the game the list is
     * filled with empty-slot orbs and evoking goes through queued actions.
     */
    public void channelOrb(AbstractOrb orbToSet) {
        if (maxOrbs <= 0) return;
        if (orbs.size() >= maxOrbs) evokeOrb();
        orbs.add(orbToSet);
        orbToSet.applyFocus();
        for (AbstractPower p : new ArrayList<>(powers)) p.onChannel(orbToSet);
    }

    public void evokeOrb() {
        if (orbs.isEmpty()) return;
        AbstractOrb orb = orbs.remove(0);
        for (AbstractPower p : new ArrayList<>(powers)) p.onEvokeOrb(orb);
        orb.onEvoke();
    }

    public void onCardExhausted(AbstractCard c) {
        for (AbstractPower p : new ArrayList<>(powers)) p.onExhaust(c);
    }

    public void onVictory() {
        for (AbstractRelic r : new ArrayList<>(relics)) r.onVictory();
        for (AbstractPower p : new ArrayList<>(powers)) p.onVictory();
    }

    @Override
    public void heal(int healAmount, boolean showEffect) {
        for (AbstractRelic r : new ArrayList<>(relics)) healAmount = r.onPlayerHeal(healAmount);
        super.heal(healAmount, showEffect);
    }

    @Override
    public void damage(DamageInfo info) {
        int damageAmount = info.output;
        if (info.owner != null) for (AbstractPower p : new ArrayList<>(info.owner.powers)) damageAmount = p.onAttackToChangeDamage(info, damageAmount);
        for (AbstractRelic r : new ArrayList<>(relics)) damageAmount = r.onAttackedToChangeDamage(info, damageAmount);
        for (AbstractPower p : new ArrayList<>(powers)) damageAmount = p.onAttackedToChangeDamage(info, damageAmount);
        damageAmount = decrementBlock(info, Math.max(0, damageAmount));
        if (info.owner != null) for (AbstractPower p : new ArrayList<>(info.owner.powers)) p.onAttack(info, damageAmount, this);
        for (AbstractPower p : new ArrayList<>(powers)) damageAmount = p.onAttacked(info, damageAmount);
        for (AbstractPower p : new ArrayList<>(powers)) damageAmount = p.onLoseHp(damageAmount);
        if (damageAmount > 0) for (AbstractRelic r : new ArrayList<>(relics)) r.onLoseHp(damageAmount);
        if (damageAmount > 0) for (AbstractRelic r : new ArrayList<>(relics)) r.wasHPLost(damageAmount);
        loseHealth(info, Math.max(0, damageAmount));
    }

    /** At 0 HP a power or relic may still keep the player alive (stslib's death hooks). */
    @Override
    public void die() {
        for (AbstractPower p : new ArrayList<>(powers))
            if (p instanceof OnPlayerDeathPower && !((OnPlayerDeathPower) p).onPlayerDeath(this, new DamageInfo(null, 0))) return;
        for (AbstractRelic r : new ArrayList<>(relics))
            if (r instanceof OnPlayerDeathRelic && !((OnPlayerDeathRelic) r).onPlayerDeath(this, new DamageInfo(null, 0))) return;
        if (currentHealth > 0) return;
        isDead = true;
        for (AbstractRelic r : new ArrayList<>(relics)) r.onDeath();
    }

    public void switchedStance() {
    }

    public void onStanceChange(String id) {
    }
}
