// Stand-in for the multiplayer host's SpireVariables: whose turn it is in combat.
package spireTogether.util;

public class SpireVariables {
    public enum GameStatus { PLAYER_TURN, MONSTER_TURN }

    public static GameStatus currGameStatus = GameStatus.PLAYER_TURN;
}
