/*
 * Adjusts the spin of an ExplodeCrystalIconView's icon according to a progress value captured at
 * construction. Higher progress restarts the view's rotate animator with a shorter duration, and
 * low progress stops it and resets the rotation.
 */
package app.room2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import club.dratenia.mgvoice.m_room.room.widget.ExplodeCrystalIconView;

public final class ExplodeRotateTask implements Runnable {

    public final ExplodeCrystalIconView view;
    public final double progress;

    public ExplodeRotateTask(ExplodeCrystalIconView view, double progress) {
        this.view = view;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ObjectAnimator rotateAnimator = view.rotateAnimator;
        ImageView iconView = view.iconView;
        // When the icon view is null, the task does nothing and the animator is left untouched.
        if (iconView != null) {
            // Thresholds are inclusive: 0.9 or more gives 150 ms, from 0.6 up to below 0.9 gives
            // 300 ms, so for example 0.75 uses 300.
            if (progress >= 0.9) {
                // Cancelling before the duration is changed and the animator started again
                // restarts the spin at the new speed.
                rotateAnimator.cancel();
                rotateAnimator.setDuration(150);
                rotateAnimator.start();
            } else if (progress >= 0.6) {
                rotateAnimator.cancel();
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else {
                // Below 0.6, including NaN because both comparisons are false for it, the spin
                // stops and the icon snaps back to 0 degrees.
                rotateAnimator.cancel();
                View v = view.iconView;
                if (v != null) {
                    v.setRotation(0f);
                }
            }
        }
    }
}
