package refresh;

import android.animation.ValueAnimator;

import club.dratenia.lib_ui.list_widget.RefreshImageView;

/**
 * Turns the pull arrow frame by frame as the animator runs from 0 to 100.
 */
public final class ArrowRotateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RefreshImageView imageView;

    public ArrowRotateListener(RefreshImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        imageView.setProgress(((Float) animation.getAnimatedValue()).intValue());
    }
}
