/*
 * Identifies one WebSocket connection to the platform server.
 */
package connection;

public class WebSocketInfo {
    private final String id;

    public WebSocketInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
