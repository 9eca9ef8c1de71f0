/*
 * LiveData observer that copies each Integer state into the host's heartbeatTicks; on state 4 it
 * clears syncErrorFlags and sends a sync request, on states 5 or 7 it clears the flags and resets
 * initialized to false, and other states only update the stored value.
 */
package app.message.sync;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public final SyncMessageInterceptor host;

    public StateObserver(SyncMessageInterceptor host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object o) {
        SyncMessageInterceptor host = this.host;
        // The emitted value must be an Integer; anything else fails this cast.
        int state = (Integer)o;
        host.heartbeatTicks = state;

        switch (state) {
            case 4:
                host.syncErrorFlags.clear();
                host.sendSyncRequest();
                break;
            case 5:
            case 7:
                host.syncErrorFlags.clear();
                host.initialized = false;
                break;
            default:
                break;
        }
    }
}
