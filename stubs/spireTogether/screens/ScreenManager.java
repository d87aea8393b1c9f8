// Stand-in for the multiplayer host's ScreenManager: which of its screens is open.
package spireTogether.screens;

public class ScreenManager {
    public static Object openScreen;

    public static void Open(Object screen) {
        openScreen = screen;
    }

    public static void Close() {
        openScreen = null;
    }
}
