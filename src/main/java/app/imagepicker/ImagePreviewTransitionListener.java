package app.imagepicker;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import club.dratenia.lib_ui.widget.TransitionDraweeView;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

public final class ImagePreviewTransitionListener extends TransitionDraweeView.TransitionListener {
    public final ImagePreviewActivity activity;

    public ImagePreviewTransitionListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    /**
     * When the enter animation ends, the pager takes over. This restores the scale type, shows the
     * pager, drops the listener and hides the transition image; INVISIBLE, so it keeps its
     * layout space.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.transitionImage.getHierarchy().setActualImageScaleType(this.activity.defaultScaleType);
        this.activity.viewPager.setVisibility(View.VISIBLE);
        this.activity.transitionImage.setOnEnterAnimListener(null);
        this.activity.transitionImage.setVisibility(View.INVISIBLE);
        this.activity.selectPage(this.activity.currentIndex);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Fades the backdrop from clear to opaque black. Alpha is fraction * 255 rounded, so 0.5
        // gives 128.
        this.activity.transitionImage.setBackgroundColor(Color.argb((int) ((valueAnimator.getAnimatedFraction() * 255.0f) + 0.5f), 0, 0, 0));
    }
}
