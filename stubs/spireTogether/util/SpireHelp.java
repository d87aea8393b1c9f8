// Stand-in for the multiplayer host's SpireHelp: creature IDs shared by all players, the map
// location, the run's state, loading another player's character as one's own, and the lobby's
// players as the packs ask for them.
package spireTogether.util;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.network.objects.rooms.NetworkLocation;

import java.util.ArrayList;

public class SpireHelp {
    public static class Gameplay {
        /** A player's UID is its id ("0" the local player); a monster's is "m" and its slot in the room. */
        public static String CreatureToUID(AbstractCreature c) {
            if (c instanceof CharacterEntity) return String.valueOf(((CharacterEntity) c).playerID);
            if (c instanceof AbstractPlayer) return String.valueOf(P2PManager.players.get(0).id);
            MonsterGroup g = AbstractDungeon.getMonsters();
            return "m" + (g == null ? -1 : g.monsters.indexOf(c));
        }

        public static AbstractCreature UIDToCreature(String uid) {
            if (uid == null) return null;
            if (uid.startsWith("m")) {
                int slot = Integer.parseInt(uid.substring(1));
                MonsterGroup g = AbstractDungeon.getMonsters();
                return g == null || slot < 0 || slot >= g.monsters.size() ? null : g.monsters.get(slot);
            }
            P2PPlayer p = P2PManager.GetPlayer(Integer.valueOf(uid));
            if (p == null) return null;
            return p == P2PManager.players.get(0) ? AbstractDungeon.player : p.GetEntity();
        }

        public static NetworkLocation GetMapLocation() {
            return new NetworkLocation(AbstractDungeon.floorNum);
        }

        /** withAction: the stand-in's location has no action part, so both forms are the floor. */
        public static NetworkLocation GetMapLocation(boolean withAction) {
            return GetMapLocation();
        }

        public static boolean IsInRun() {
            return AbstractDungeon.player != null && AbstractDungeon.getCurrRoom() != null;
        }

        public static boolean AreMonstersPresent() {
            MonsterGroup g = AbstractDungeon.getMonsters();
            return g != null && !g.areMonstersBasicallyDead();
        }

        /** The local player may act again after having ended the turn. */
        public static void UnEndTurn() {
            AbstractDungeon.player.isEndingTurn = false;
        }

        /** The local player becomes that class (its card color with it). sendUpdate: others read the local player directly here. */
        public static void ChangePlayerClass(AbstractPlayer.PlayerClass playerClass, boolean sendUpdate) {
            AbstractDungeon.player.chosenClass = playerClass;
            AbstractDungeon.player.cardColor = AbstractCard.CardColor.values()[Math.min(playerClass.ordinal(), 3)];
        }

        /** The look of the other player: nothing is drawn, so nothing changes. */
        public static void LoadPlayerSkinAsSelf(P2PPlayer p, boolean sendUpdate) {
        }

        /** The local master deck becomes copies of that player's deck. */
        public static void LoadPlayerCardsAsSelf(P2PPlayer p, boolean sendUpdate) {
            CardGroup deck = AbstractDungeon.player.masterDeck;
            deck.clear();
            for (NetworkCard c : new ArrayList<>(p.deck)) deck.addToTop(c.ToStandard());
        }

        /** The local player takes that player's HP, max HP and gold. */
        public static void LoadPlayerStatsAsSelf(P2PPlayer p, boolean sendUpdate) {
            AbstractPlayer self = AbstractDungeon.player;
            self.maxHealth = p.maxHP;
            self.currentHealth = p.HP;
            self.gold = p.gold;
        }
    }

    public static class Multiplayer {
        public static class Players {
            /**
             * The other players (never the local one): with sameRoomOnly those at the local player's
             * location, with aliveOnly those not DEAD (ghosts count as alive).
             */
            public static ArrayList<P2PPlayer> GetPlayers(boolean sameRoomOnly, boolean aliveOnly) {
                ArrayList<P2PPlayer> list = new ArrayList<>();
                for (P2PPlayer p : P2PManager.players) {
                    if (p == P2PManager.players.get(0)) continue;
                    p.sync();
                    if ((!sameRoomOnly || p.IsPlayerInSameRoomAndAction()) && (!aliveOnly || p.healthStatus != P2PPlayer.HealthStatus.DEAD)) list.add(p);
                }
                return list;
            }

            /** One of GetPlayers(sameRoomOnly, aliveOnly), drawn with miscRng; null when there is none. */
            public static P2PPlayer GetRandomPlayer(boolean sameRoomOnly, boolean aliveOnly) {
                ArrayList<P2PPlayer> list = GetPlayers(sameRoomOnly, aliveOnly);
                return list.isEmpty() ? null : list.get(AbstractDungeon.miscRng.random(list.size() - 1));
            }

            /** Whether nobody else (not DEAD, with aliveOnly) is where that player is (null: the local player). */
            public static boolean IsAloneInRoom(boolean aliveOnly, Integer playerID) {
                P2PPlayer who = playerID == null ? P2PManager.GetSelf() : P2PManager.GetPlayer(playerID);
                for (P2PPlayer p : P2PManager.players) {
                    p.sync();
                    if (p != who && p.location.equals(who.location) && (!aliveOnly || p.healthStatus != P2PPlayer.HealthStatus.DEAD)) return false;
                }
                return true;
            }
        }
    }
}
