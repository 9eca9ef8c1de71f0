/*
 * Adds a lifecycle observer when run, unless the lifecycle has already reached DESTROYED, in which
 * case the observer is dropped.
 */
package app.util3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class ObserverAddRunnable implements Runnable {
    /**
     * Holds the Lifecycle itself, not a LifecycleOwner.
     */
    public final Lifecycle owner;
    public final LifecycleObserver observer;

    public ObserverAddRunnable(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
        this.owner = lifecycle;
        this.observer = lifecycleObserver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Lifecycle lifecycle = this.owner;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        lifecycle.addObserver(this.observer);
    }
}
