// Stand-in for the game engine's AbstractDungeon: the run's statics (player, room, action queue,
// RNGs, screens) in fields, set up by reset(); cards and relics drawn from the registered ones.
package com.megacrit.cardcrawl.dungeons;

import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.random.Random;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.scenes.AbstractScene;
import com.megacrit.cardcrawl.screens.CardRewardScreen;
import com.megacrit.cardcrawl.screens.CombatRewardScreen;
import com.megacrit.cardcrawl.screens.HandCardSelectScreen;
import com.megacrit.cardcrawl.ui.OverlayMenu;
import com.megacrit.cardcrawl.ui.TopPanel;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;

public class AbstractDungeon {
    public static AbstractPlayer player;
    public static GameActionManager actionManager = new GameActionManager();
    public static AbstractRoom currRoom;
    public static int ascensionLevel = 0;
    public static int floorNum = 1;
    public static Random aiRng, cardRng, cardRandomRng, eventRng, miscRng, potionRng, relicRng, shuffleRng, monsterRng;
    public static ArrayList<AbstractGameEffect> effectList = new ArrayList<>();
    public static ArrayList<AbstractGameEffect> effectsQueue = new ArrayList<>();
    public static ArrayList<AbstractGameEffect> topLevelEffects = new ArrayList<>();
    public static CombatRewardScreen combatRewardScreen = new CombatRewardScreen();
    public static CardRewardScreen cardRewardScreen = new CardRewardScreen();
    public static HandCardSelectScreen handCardSelectScreen = new HandCardSelectScreen();
    public static OverlayMenu overlayMenu = new OverlayMenu();
    public static AbstractScene scene = new AbstractScene();
    public static TopPanel topPanel = new TopPanel();

    static {
        reset(0L);
    }

    /** A new run's statics: fresh action queue, effects and screens, RNGs from the seed. */
    public static void reset(long seed) {
        actionManager = new GameActionManager();
        aiRng = new Random(seed);
        cardRng = new Random(seed + 1);
        cardRandomRng = new Random(seed + 2);
        eventRng = new Random(seed + 3);
        miscRng = new Random(seed + 4);
        potionRng = new Random(seed + 5);
        relicRng = new Random(seed + 6);
        shuffleRng = new Random(seed + 7);
        monsterRng = new Random(seed + 8);
        effectList.clear();
        effectsQueue.clear();
        topLevelEffects.clear();
        combatRewardScreen = new CombatRewardScreen();
        cardRewardScreen = new CardRewardScreen();
        handCardSelectScreen = new HandCardSelectScreen();
        ascensionLevel = 0;
    }

    public static AbstractRoom getCurrRoom() {
        return currRoom;
    }

    public static MonsterGroup getMonsters() {
        return currRoom == null ? null : currRoom.monsters;
    }

    public static AbstractMonster getRandomMonster() {
        return getMonsters().getRandomMonster(null, true, cardRandomRng);
    }

    /**
     * Fixed thresholds here: 3 of 100 rolls are rare, 37 are uncommon and 60 are common, while the
     * game moves them by room type and by a rising rare-chance offset.
     */
    public static AbstractCard.CardRarity rollRarity() {
        int roll = cardRng.random(99);
        return roll < 3 ? AbstractCard.CardRarity.RARE : roll < 40 ? AbstractCard.CardRarity.UNCOMMON : AbstractCard.CardRarity.COMMON;
    }

    /** A random registered card of that rarity, of the player's color where there is one. */
    public static AbstractCard getCard(AbstractCard.CardRarity rarity) {
        ArrayList<AbstractCard> pool = new ArrayList<>();
        for (AbstractCard c : CardLibrary.getAllCards())
            if (c.rarity == rarity && (player == null || c.color == player.getCardColor())) pool.add(c);
        if (pool.isEmpty()) for (AbstractCard c : CardLibrary.getAllCards()) if (c.rarity == rarity) pool.add(c);
        return pool.isEmpty() ? null : pool.get(cardRng.random(pool.size() - 1)).makeCopy();
    }

    /** A random registered relic of that tier that the player doesn't hold and that can spawn. */
    public static AbstractRelic returnRandomRelic(AbstractRelic.RelicTier tier) {
        ArrayList<AbstractRelic> pool = new ArrayList<>();
        for (AbstractRelic r : RelicLibrary.getAllRelics())
            if (r.tier == tier && (player == null || !player.hasRelic(r.relicId)) && r.canSpawn()) pool.add(r);
        return pool.isEmpty() ? null : pool.get(relicRng.random(pool.size() - 1)).makeCopy();
    }
}
