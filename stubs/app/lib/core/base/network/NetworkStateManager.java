// Stand-in for the app's internal status-report/logging SDK, not served: keeps whether a network is connected, read from ConnectivityManager.
package app.lib.core.base.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateManager {
    private static final NetworkStateManager INSTANCE = new NetworkStateManager();

    /** Whether the device had a connected network at the last update. */
    public volatile boolean connected;

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }

    /** Reads the active network's state. */
    public void update(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        connected = info != null && info.isConnected();
    }
}
