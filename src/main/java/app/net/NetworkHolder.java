/*
 * Creates one NetworkChangeCallback when the class loads and exposes it as the static final
 * instance.
 */
package app.net;

public final class NetworkHolder {
    public static final NetworkChangeCallback instance;

    static {
        NetworkChangeCallback callback = new NetworkChangeCallback();
        TransportType transportType = TransportType.TRANSPORT_CELLULAR;
        instance = callback;
    }
}
