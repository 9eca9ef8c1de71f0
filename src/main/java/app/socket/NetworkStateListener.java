/*
 * Copies connectivity changes into the shared NetworkMonitor.connected flag, setting it true or
 * false to match the reported state.
 */
package app.socket;

import guard.ReflectionGuard;
import network.NetworkMonitor;
import app.common.context.AppContextHolder;

public final class NetworkStateListener implements AppContextHolder.StateListener {
    @Override public void onNetworkStateChanged(boolean connected) {
        if (connected) {
            // The write is skipped while ReflectionGuard reports NetworkMonitor as crashing, and
            // any Throwable goes to handleThrowable instead of reaching the caller.
            if (!ReflectionGuard.isCrashing(NetworkMonitor.class)) {
                try {
                    NetworkMonitor.connected.set(true);
                } catch (Throwable e) {
                    ReflectionGuard.handleThrowable(e, NetworkMonitor.class);
                }
            }
        } else {
            // Same guard and handling as the connected branch, but it writes false.
            if (!ReflectionGuard.isCrashing(NetworkMonitor.class)) {
                try {
                    NetworkMonitor.connected.set(false);
                } catch (Throwable e) {
                    ReflectionGuard.handleThrowable(e, NetworkMonitor.class);
                }
            }
        }
    }
}
