// Stand-in for the app's internal status-report/logging SDK, not served: on each connectivity broadcast it has the manager re-read the network state.
package app.lib.core.base.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkStateReceiver extends BroadcastReceiver {
    private final NetworkStateManager manager;

    public NetworkStateReceiver(NetworkStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.update(context);
    }
}
