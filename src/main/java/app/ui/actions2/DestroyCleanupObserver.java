/*
 * Lifecycle observer that stops the host's ringtone when the observed owner is destroyed. Every
 * other lifecycle callback is an empty override, so only the destroy event has any effect.
 */
package app.ui.actions2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DestroyCleanupObserver implements DefaultLifecycleObserver {
    public final CallViewBinder host;

    public DestroyCleanupObserver(CallViewBinder host) { this.host = host; }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        host.stopRingtone();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {}

    @Override
    public void onStart(LifecycleOwner owner) {}

    @Override
    public void onResume(LifecycleOwner owner) {}

    @Override
    public void onPause(LifecycleOwner owner) {}

    @Override
    public void onStop(LifecycleOwner owner) {}
}
