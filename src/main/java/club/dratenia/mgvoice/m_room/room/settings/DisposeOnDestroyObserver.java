package club.dratenia.mgvoice.m_room.room.settings;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import disposables.DisposeUtils;
import observers.CallbackObserver;

/**
 * Disposes the subscription when the owner is destroyed. No other lifecycle event does anything.
 */
public final class DisposeOnDestroyObserver implements DefaultLifecycleObserver {

    public final CallbackObserver disposable;

    public DisposeOnDestroyObserver(CallbackObserver disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // The check means a subscription that was already disposed is not disposed a second time.
        if (!this.disposable.isDisposed()) {
            DisposeUtils.dispose(this.disposable);
        }
    }
}
