// Stand-in for the game engine's AbstractCard: a card's stats in fields; damage and block worked
// out from the player's powers and stance; nothing is drawn.
package com.megacrit.cardcrawl.cards;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;
import java.util.UUID;

public abstract class AbstractCard {
    public enum CardType { ATTACK, SKILL, POWER, STATUS, CURSE }
    public enum CardColor { RED, GREEN, BLUE, PURPLE, COLORLESS, CURSE }
    public enum CardRarity { BASIC, SPECIAL, COMMON, UNCOMMON, RARE, CURSE }
    /**
     * The game's CardTarget also has ALL_ENEMY, ALL and SELF_AND_ENEMY.
     */
    public enum CardTarget { ENEMY, SELF, NONE }
    public enum CardTags { HEALING }

    /**
     * Fixed at 300 here; the game scales it by Settings.scale.
     */
    public static float IMG_WIDTH = 300f;
    private static Color GOLD_BORDER_GLOW_COLOR = Color.GOLD.cpy();

    public String cardID;
    public String name;
    public String originalName;
    public String rawDescription;
    public String assetUrl;
    public CardType type;
    public CardColor color;
    public CardRarity rarity;
    public CardTarget target;
    public ArrayList<CardTags> tags = new ArrayList<>();
    public UUID uuid = UUID.randomUUID();
    public int cost, costForTurn, energyOnUse, misc, timesUpgraded;
    public int baseDamage = -1, damage = -1, baseBlock = -1, block = -1, baseMagicNumber = -1, magicNumber = -1, baseHeal = -1, heal = -1;
    public int[] multiDamage;
    public boolean upgraded, exhaust, isInnate, retain, selfRetain, purgeOnUse, freeToPlayOnce, ignoreEnergyOnUse, isMultiDamage;
    public boolean isDamageModified, isBlockModified, isMagicNumberModified, isCostModified, isCostModifiedForTurn;
    public boolean upgradedDamage, upgradedBlock, upgradedMagicNumber, upgradedCost;
    public boolean dontTriggerOnUseCard;
    public DamageInfo.DamageType damageTypeForTurn = DamageInfo.DamageType.NORMAL;
    public AbstractCard cardsToPreview;
    public Color glowColor = Color.CYAN.cpy();
    public float current_x, current_y, target_x, target_y;

    public AbstractCard(String id, String name, String imgUrl, int cost, String rawDescription, CardType type, CardColor color, CardRarity rarity, CardTarget target) {
        this.cardID = id;
        this.name = name;
        this.originalName = name;
        this.assetUrl = imgUrl;
        this.cost = cost;
        this.costForTurn = cost;
        this.rawDescription = rawDescription;
        this.type = type;
        this.color = color;
        this.rarity = rarity;
        this.target = target;
    }

    public abstract void use(AbstractPlayer p, AbstractMonster m);

    public abstract void upgrade();

    public boolean canUpgrade() {
        return type != CardType.CURSE && type != CardType.STATUS && !upgraded;
    }

    /** A new card of the same class (each card class has a no-argument constructor). */
    public AbstractCard makeCopy() {
        try {
            // The game leaves makeCopy abstract for each card; here reflection calls the
            // no-argument constructor.
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no copy of " + cardID, e);
        }
    }

    public AbstractCard makeStatEquivalentCopy() {
        AbstractCard card = makeCopy();
        for (int i = 0; i < timesUpgraded; i++) card.upgrade();
        if (upgraded && !card.upgraded) card.upgrade();
        card.name = name;
        card.target = target;
        card.upgraded = upgraded;
        card.timesUpgraded = timesUpgraded;
        card.baseDamage = baseDamage;
        card.baseBlock = baseBlock;
        card.baseMagicNumber = baseMagicNumber;
        card.magicNumber = magicNumber;
        card.baseHeal = baseHeal;
        card.cost = cost;
        card.costForTurn = costForTurn;
        card.isCostModified = isCostModified;
        card.isCostModifiedForTurn = isCostModifiedForTurn;
        card.inBottleLightning = inBottleLightning;
        card.freeToPlayOnce = freeToPlayOnce;
        card.exhaust = exhaust;
        card.retain = retain;
        card.selfRetain = selfRetain;
        card.purgeOnUse = purgeOnUse;
        card.isInnate = isInnate;
        card.misc = misc;
        card.rawDescription = rawDescription;
        return card;
    }

    public boolean inBottleLightning;

    public AbstractCard makeSameInstanceOf() {
        AbstractCard card = makeStatEquivalentCopy();
        card.uuid = uuid;
        return card;
    }

    public boolean hasTag(CardTags tag) {
        return tags.contains(tag);
    }

    protected void upgradeName() {
        ++timesUpgraded;
        upgraded = true;
        name = name + "+";
    }

    protected void upgradeDamage(int amount) {
        baseDamage += amount;
        upgradedDamage = true;
    }

    protected void upgradeBlock(int amount) {
        baseBlock += amount;
        upgradedBlock = true;
    }

    protected void upgradeMagicNumber(int amount) {
        baseMagicNumber += amount;
        magicNumber = baseMagicNumber;
        upgradedMagicNumber = true;
    }

    protected void upgradeBaseCost(int newBaseCost) {
        int diff = costForTurn - cost;
        cost = newBaseCost;
        if (costForTurn > 0) costForTurn = Math.max(0, cost + diff);
        upgradedCost = true;
    }

    public void modifyCostForCombat(int amt) {
        // The game leaves a negative cost (X or unplayable) as it is; here cost -1 with amt 1
        // becomes 0.
        costForTurn = Math.max(0, costForTurn + amt);
        cost = Math.max(0, cost + amt);
        isCostModified = true;
    }

    public void resetAttributes() {
        block = baseBlock;
        damage = baseDamage;
        magicNumber = baseMagicNumber;
        heal = baseHeal;
        costForTurn = cost;
        isDamageModified = isBlockModified = isMagicNumberModified = isCostModifiedForTurn = false;
    }

    /** Damage and block as the player's powers and stance make them, without a target. */
    public void applyPowers() {
        calculate(null);
    }

    public void calculateCardDamage(AbstractMonster mo) {
        calculate(mo);
    }

    private void calculate(AbstractMonster mo) {
        AbstractPlayer player = AbstractDungeon.player;
        if (baseBlock >= 0) {
            float tmp = baseBlock;
            // Unlike the game, no modifyBlockLast pass follows the powers' modifyBlock.
            if (player != null) for (AbstractPower p : player.powers) tmp = p.modifyBlock(tmp, this);
            block = Math.max(0, (int) Math.floor(tmp));
            isBlockModified = block != baseBlock;
        }
        if (baseDamage >= 0) {
            damage = damageAgainst(player, mo);
            isDamageModified = damage != baseDamage;
            if (isMultiDamage) {
                ArrayList<AbstractMonster> monsters = AbstractDungeon.getMonsters() == null ? new ArrayList<>() : AbstractDungeon.getMonsters().monsters;
                multiDamage = new int[monsters.size()];
                for (int i = 0; i < multiDamage.length; i++) multiDamage[i] = damageAgainst(player, monsters.get(i));
            }
        }
    }

    private int damageAgainst(AbstractPlayer player, AbstractMonster mo) {
        float tmp = baseDamage;
        if (player != null) {
            // Unlike the game, relics' atDamageModify is not applied before the powers.
            for (AbstractPower p : player.powers) tmp = p.atDamageGive(tmp, damageTypeForTurn, this);
            if (player.stance != null) tmp = player.stance.atDamageGive(tmp, damageTypeForTurn, this);
        }
        if (mo != null) for (AbstractPower p : mo.powers) tmp = p.atDamageReceive(tmp, damageTypeForTurn, this);
        if (player != null) for (AbstractPower p : player.powers) tmp = p.atDamageFinalGive(tmp, damageTypeForTurn, this);
        if (mo != null) for (AbstractPower p : mo.powers) tmp = p.atDamageFinalReceive(tmp, damageTypeForTurn, this);
        return Math.max(0, (int) Math.floor(tmp));
    }

    /**
     * Empty here; the game splits rawDescription into the lines it renders.
     */
    public void initializeDescription() {
    }

    public void initializeDescriptionCN() {
    }

    protected void initializeTitle() {
    }

    public void triggerWhenDrawn() {
    }

    public void triggerOnManualDiscard() {
    }

    public void triggerOnExhaust() {
    }

    public void triggerOnEndOfPlayerTurn() {
    }

    public void onRemoveFromMasterDeck() {
    }

    public boolean canUse(AbstractPlayer p, AbstractMonster m) {
        // Unlike the game, a status or curse card with a cost below -1 is not refused here.
        return cardPlayable(m) && hasEnoughEnergy();
    }

    public boolean cardPlayable(AbstractMonster m) {
        // Always true here; the game refuses when the targeted monster is dying or every monster
        // is basically dead.
        return true;
    }

    public boolean hasEnoughEnergy() {
        // The game also refuses after the turn ends or when a power, relic or card in hand forbids
        // the play.
        return freeToPlayOnce || costForTurn <= 0 || AbstractDungeon.player == null || AbstractDungeon.player.energy.energy >= costForTurn;
    }

    public void triggerOnGlowCheck() {
    }

    public void update() {
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    @Override
    public String toString() {
        return name;
    }
}
