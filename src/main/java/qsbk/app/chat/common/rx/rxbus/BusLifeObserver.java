/*
 * Ties an RxJava Disposable to an Android lifecycle: once registered with a LifecycleOwner, it
 * disposes the held subscription when that owner is destroyed.
 */
package qsbk.app.chat.common.rx.rxbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.disposables.Disposable;

class BusLifeObserver implements DefaultLifecycleObserver {
    /**
     * Set once at construction and may be null, which onDestroy tolerates.
     */
    public final Disposable subscription;
    public BusLifeObserver(Disposable subscription) {
        this.subscription = subscription;
    }

    /**
     * Events from create through stop leave the subscription running.
     */
    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // Skips a null or already disposed subscription, so a repeated destroy event or an earlier
        // manual dispose does nothing.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }
}
