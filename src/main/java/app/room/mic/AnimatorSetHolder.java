/*
 * Holds an animator set for a host activity and ties it to the host's lifecycle, so that whatever
 * set is stored when the host stops is cancelled then. Callers assign the set after construction.
 * Because the observer reads the field each time, replacing the set needs no new registration. The
 * holder also prepares a lazily created linear interpolator, which is built on first access
 * without thread synchronization.
 */
package app.room.mic;

import android.animation.AnimatorSet;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.util3.LifecycleExtKt;

public final class AnimatorSetHolder {
    public final FragmentActivity fragment;
    public final Object lifecycleOwnerLazy;
    /**
     * Mutable and read by the stop observer; null means there is nothing to cancel.
     */
    public AnimatorSet animatorSet;

    public AnimatorSetHolder(FragmentActivity host) {
        this.fragment = host;
        // With a null host no observer is registered, so the set is never cancelled automatically.
        if (host != null) {
            Lifecycle lifecycle = host.getLifecycle();
            if (lifecycle != null) {
                // Cancel the running animation when the host stops
                LifecycleExtKt.addObserverSafely(lifecycle, new DefaultLifecycleObserver() {
                    @Override
                    public final void onCreate(LifecycleOwner lifecycleOwner) {
                    }

                    @Override
                    public final void onDestroy(LifecycleOwner lifecycleOwner) {
                    }

                    @Override
                    public final void onPause(LifecycleOwner lifecycleOwner) {
                    }

                    @Override
                    public final void onResume(LifecycleOwner lifecycleOwner) {
                    }

                    @Override
                    public final void onStart(LifecycleOwner lifecycleOwner) {
                    }

                    @Override
                    public final void onStop(LifecycleOwner lifecycleOwner) {
                        AnimatorSet animatorSet = AnimatorSetHolder.this.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                    }
                });
            }
        }
        // LazyThreadSafetyMode.NONE gives no locking, so the lazy value must only be read from one
        // thread.
        this.lifecycleOwnerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new LinearInterpolatorFactory());
    }
}
