/*
 * Runnable whose integer type chooses its action on the stored view: 0 starts a Lottie animation,
 * and any other value clicks a TextView.
 */
package app.anim;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class DelayedViewAction implements Runnable {

    public final int type;
    public final View target;

    public DelayedViewAction(View target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        View target = this.target;
        // The target must match the chosen branch, or the cast throws ClassCastException; for
        // example, type 2 with a LottieAnimationView fails.
        switch (type) {
            case 0:
                ((LottieAnimationView) target).playAnimation();
                return;
            default:
                ((TextView) target).performClick();
        }
    }

}
