/*
 * Ties an RxJava subscription to an Android lifecycle: once registered on a lifecycle owner, it
 * disposes the subscription when the owner is destroyed and ignores every other lifecycle event.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

public final class DisposeOnDestroyObserver implements DefaultLifecycleObserver {

    public final Disposable disposable;

    public DisposeOnDestroyObserver(Disposable disposable) {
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
        // The isDisposed check skips the call when the subscription was already disposed
        // elsewhere, so this observer calls dispose at most once.
        if (!this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }
}
