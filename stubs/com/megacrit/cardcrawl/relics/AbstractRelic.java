// Stand-in for the game engine's AbstractRelic: id, tier, counter and text in fields, with the
// hooks the engine calls; obtaining puts it among the player's relics.
package com.megacrit.cardcrawl.relics;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import java.util.ArrayList;

public abstract class AbstractRelic implements Comparable<AbstractRelic> {
    public enum RelicTier { STARTER, COMMON, UNCOMMON, RARE, SPECIAL, BOSS, SHOP }
    public enum LandingSound { CLINK, FLAT, HEAVY, MAGICAL, SOLID }

    public String relicId;
    public String name;
    public String description;
    public String flavorText = "";
    public String imgUrl;
    public String[] DESCRIPTIONS;
    public RelicTier tier;
    public LandingSound landingSFX;
    public int counter = -1;
    public boolean usedUp, grayscale, isObtained;
    public Texture img, outlineImg;
    public Hitbox hb = new Hitbox(64f, 64f);
    public ArrayList<PowerTip> tips = new ArrayList<>();

    public AbstractRelic(String setId, String imgName, RelicTier tier, LandingSound sfx) {
        this.relicId = setId;
        this.imgUrl = imgName;
        this.tier = tier;
        this.landingSFX = sfx;
        RelicStrings strings = CardCrawlGame.languagePack.getRelicStrings(setId);
        this.name = strings.NAME;
        this.DESCRIPTIONS = strings.DESCRIPTIONS;
        this.flavorText = strings.FLAVOR;
        this.description = getUpdatedDescription();
        initializeTips();
    }

    public String getUpdatedDescription() {
        // The game declares this method abstract; here a relic that doesn't override it gets an
        // empty description.
        return "";
    }

    protected void initializeTips() {
        tips.clear();
        tips.add(new PowerTip(name, description));
    }

    /** A new relic of the same class (each relic class has a no-argument constructor). */
    public AbstractRelic makeCopy() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no copy of " + relicId, e);
        }
    }

    /** Puts the relic among the player's relics and runs its equip hook. */
    public void obtain() {
        instantObtain(AbstractDungeon.player, AbstractDungeon.player.relics.size(), true);
    }

    /**
     * This always inserts at the slot and shifts later relics right; the game's instantObtain
     * replaces the relic already at that slot and appends only when the slot is past the end.
     */
    public void instantObtain(AbstractPlayer p, int slot, boolean callOnEquip) {
        isObtained = true;
        p.relics.add(Math.min(slot, p.relics.size()), this);
        if (callOnEquip) onEquip();
    }

    public void instantObtain() {
        instantObtain(AbstractDungeon.player, AbstractDungeon.player.relics.size(), true);
    }

    public boolean canSpawn() {
        return true;
    }

    public void usedUp() {
        usedUp = true;
        grayscale = true;
    }

    public void flash() {
    }

    public void onEquip() { }
    public void onUnequip() { }
    public void atPreBattle() { }
    public void atBattleStart() { }
    public void atBattleStartPreDraw() { }
    public void atTurnStart() { }
    public void atTurnStartPostDraw() { }
    public void onPlayerEndTurn() { }
    public void onEnergyRecharge() { }
    public void onVictory() { }
    public void onDeath() { }
    public void onEnterRoom(AbstractRoom room) { }
    public void onCardDraw(AbstractCard drawnCard) { }
    public void onPlayCard(AbstractCard c, AbstractMonster m) { }
    public void onUseCard(AbstractCard targetCard, UseCardAction useCardAction) { }
    public void onObtainCard(AbstractCard c) { }
    public void onUsePotion() { }
    public void onLoseHp(int damageAmount) { }
    public void wasHPLost(int damageAmount) { }
    public int onPlayerHeal(int healAmount) { return healAmount; }
    public int onAttackToChangeDamage(DamageInfo info, int damageAmount) { return damageAmount; }
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) { return damageAmount; }
    public void updateDescription(AbstractPlayer.PlayerClass c) { }
    public void update() { }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    @Override
    public int compareTo(AbstractRelic o) {
        return name.compareTo(o.name);
    }
}
