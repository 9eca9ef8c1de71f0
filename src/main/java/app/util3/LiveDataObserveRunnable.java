/*
 * Defers a LiveData.observe call into a Runnable. Each run logs the owner's lifecycle state and
 * skips the call once the owner is destroyed.
 */
package app.util3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.common.resource.ResourceHelper;

public final class LiveDataObserveRunnable implements Runnable {
    public final LifecycleOwner owner;
    public final LiveData liveData;
    public final Observer observer;

    public LiveDataObserveRunnable(LifecycleOwner owner, LiveData liveData, Observer observer) {
        this.owner = owner;
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LifecycleOwner lifecycleOwner = this.owner;
        // The state is reported before the destroyed check, so every run is logged, for example as
        // observeInMain_DESTROYED for a run that then returns.
        String message = "observeInMain_" + lifecycleOwner.getLifecycle().getCurrentState();
        ResourceHelper.reportEnterRoomLoad(message);
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        this.liveData.observe(lifecycleOwner, this.observer);
    }
}
