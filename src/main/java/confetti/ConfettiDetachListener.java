package confetti;

import android.view.View;

/** If the {@link ConfettiView} is detached, just stop the animation. */
public final class ConfettiDetachListener implements View.OnAttachStateChangeListener {

    public final ConfettiManager manager;

    public ConfettiDetachListener(ConfettiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detaching the view cancels the animator, so no frame updates run against a removed view.
        manager.stop();
    }

}
