// Stand-in for the multiplayer host's chat message: its text.
package spireTogether.chat;

public class ChatMessage {
    private final String message;

    public ChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
