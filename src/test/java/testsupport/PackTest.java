/*
 * Gives every test a fresh run. After the Loader starts, each test gets a dungeon reset to a fixed
 * seed and a new local player with 3 energy. It fights a single `Dummy` monster in a monster room,
 * with a lobby of Bob and Cat added through `P2PManager`. The static selection lists and network
 * state are cleared so picks and sent messages from one test don't leak into the next. Tests then
 * queue actions and drain them with `run`, or play cards with `play`.
 */
package testsupport;

import com.evacipated.cardcrawl.modthespire.Loader;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.rooms.MonsterRoom;
import com.megacrit.cardcrawl.screens.HandCardSelectScreen;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import dLib.actions.SelectCardsAction;

import org.junit.Before;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

/**
 * Starts the packs through the Loader, then gives each test a fresh run: a 80-HP player with 3
 * energy, a fight against one 50-HP monster, and a lobby of the player and two others, Bob (70 HP)
 * and Cat (60 HP).
 */
public abstract class PackTest {
    protected AbstractPlayer player;
    protected AbstractMonster monster;
    protected P2PPlayer bob;
    protected P2PPlayer cat;

    /** A monster that does nothing of its own. */
    public static class Dummy extends AbstractMonster {
        public Dummy(int hp) {
            // The monster has no name-specific data: the given HP, a 100 by 100 hitbox and no
            // image.
            super("Dummy", "Dummy", hp, 0f, 0f, 100f, 100f, null, 0f, 0f);
        }

        @Override
        public void takeTurn() {
        }

        @Override
        protected void getMove(int num) {
        }
    }

    @Before
    public void startRun() {
        // Called before every test, so starting the packs must be repeatable.
        Loader.start();
        // A fixed seed of 0 makes random choices the same in every run.
        AbstractDungeon.reset(0L);
        player = newPlayer();
        AbstractDungeon.player = player;
        // Energy is the static panel count, so it is set to 3 again for each test.
        EnergyPanel.totalCount = 3;
        monster = new Dummy(50);
        AbstractDungeon.currRoom = new MonsterRoom(new MonsterGroup(monster));
        // These static lists hold the cards a selection returns, so they are emptied before each
        // test.
        SelectCardsAction.choice.clear();
        HandCardSelectScreen.choice.clear();
        // Clears the lobby and sent messages, so Bob and Cat are the only others and the sent list
        // starts empty.
        P2PManager.Reset();
        bob = P2PManager.AddPlayer("Bob", AbstractPlayer.PlayerClass.THE_SILENT, 70);
        cat = P2PManager.AddPlayer("Cat", AbstractPlayer.PlayerClass.DEFECT, 60);
    }

    /** The local player of each test; a pack for another character overrides it. */
    protected AbstractPlayer newPlayer() {
        return new AbstractPlayer("Player", AbstractPlayer.PlayerClass.IRONCLAD);
    }

    /** Runs the queued actions, as the game's update loop would. */
    protected static void run() {
        AbstractDungeon.actionManager.run();
    }

    /** Plays the card from the hand at the target with the energy left, then runs the queue. */
    protected void play(AbstractCard card, AbstractMonster target) {
        player.hand.addToTop(card);
        // The card is put in the hand first, because `useCard` plays it from there. The energy
        // passed in is all that's left, as X-cost cards expect.
        player.useCard(card, target, EnergyPanel.totalCount);
        run();
    }
}
