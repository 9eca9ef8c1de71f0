package club.dratenia.lib_ui.widget;

import android.animation.ValueAnimator;

import com.facebook.drawee.drawable.ScalingUtils.InterpolatingScaleType;

/**
 * Moves the enter transition's image from the thumbnail (value 0) to full size (value 1) by the
 * animation's fraction, telling the view's primaryListener of each step first.
 */
public final class EnterAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final TransitionDraweeView view;
    public final InterpolatingScaleType scaleType;

    public EnterAnimUpdateListener(TransitionDraweeView view, InterpolatingScaleType scaleType) {
        this.view = view;
        this.scaleType = scaleType;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view.primaryListener != null) {
            view.primaryListener.onAnimationUpdate(animation);
        }
        scaleType.setValue(animation.getAnimatedFraction());
        view.getHierarchy().setActualImageScaleType(scaleType);
        view.invalidate();
    }
}
