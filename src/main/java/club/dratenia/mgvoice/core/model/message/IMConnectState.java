/*
 * Integer codes for connection states from 1 to 7, with no code 3. INSTANCE is a plain holder,
 * since all the codes are static.
 */
package club.dratenia.mgvoice.core.model.message;

public final class IMConnectState {
    public static final int CONNECTED = 4;
    public static final int CONNECTING = 2;
    public static final int CONNECT_AUTH_FAILED = 6;
    public static final int CONNECT_LOST = 5;
    public static final int DISCONNECT = 7;
    public static final int FIND_NODE = 1;
    public static final IMConnectState INSTANCE = new IMConnectState();
}
