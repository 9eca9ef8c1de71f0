/*
 * Cancels a stored AnimatorSet when the host activity stops, and supplies a LinearInterpolator
 * created on first use. The constructor registers an anonymous lifecycle observer on the activity.
 * Its onStop reads the animatorSet field at that moment, so whichever set has been assigned by
 * then is the one cancelled. With a null activity no observer is added, and nothing is cancelled
 * automatically.
 */
package club.dratenia.mgvoice.m_room.room.mic;

import android.animation.AnimatorSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;



import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FlyMicAnim {
    public FragmentActivity activity;
    public AnimatorSet animatorSet;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so getInterpolator must be called from one
     * thread. The first call runs Interpolator.INSTANCE, and later calls return that same object.
     */
    public final Lazy interpolator$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, Interpolator.INSTANCE);
    public final LinearInterpolator getInterpolator() {
        return (LinearInterpolator) this.interpolator$delegate.getValue();
    }
    public FlyMicAnim(FragmentActivity activity) {
        super();
        this.activity = activity;
        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public final void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
                        ;
                    }

                    @Override
                    public final void onStart(@NonNull LifecycleOwner lifecycleOwner) {
                        ;
                    }

                    @Override
                    public final void onResume(@NonNull LifecycleOwner lifecycleOwner) {
                        ;
                    }

                    @Override
                    public final void onPause(@NonNull LifecycleOwner lifecycleOwner) {
                        ;
                    }

                    @Override
                    public final void onStop(@NonNull LifecycleOwner lifecycleOwner) {
                        // Copying the field into a local makes the null check and the cancel act
                        // on the same reference.
                        AnimatorSet $this$onStop_u24lambda_u2d1;
                        if (($this$onStop_u24lambda_u2d1 = animatorSet) != null) {
                            $this$onStop_u24lambda_u2d1.cancel();
                        }
                    }

                    @Override
                    public final void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                        ;
                    }

                });
            }
        }
    }
}
