/*
 * Animation update listener that maps the animator's fraction linearly from fromValue to toValue
 * and passes the result to a ProgressImageView.
 */
package media.image;

import android.animation.ValueAnimator;

import club.dratenia.mgvoice.core.media.ui.imageviewer.ProgressImageView;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressImageView view;
    public final int fromValue;
    public final int toValue;

    public ProgressAnimatorListener(ProgressImageView view, int fromValue, int toValue) {
        this.view = view;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        float v = animation.getAnimatedFraction();
        // For example, from 20 to 80 at fraction 0.5 gives 20 + 0.5 × 60 = 50. The int cast
        // truncates toward zero.
        int progress = (int) (fromValue + v * (toValue - fromValue));
        view.applyProgress(progress);
    }
}
