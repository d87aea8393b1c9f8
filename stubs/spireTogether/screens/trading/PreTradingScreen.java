// Stand-in for the multiplayer host's trading screen: only what can be traded.
package spireTogether.screens.trading;

public class PreTradingScreen {
    public enum TradeType { CARDS, RELICS }
}
