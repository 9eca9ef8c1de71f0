/*
 * Drives one frame of a TransitionDraweeView transition from a ValueAnimator. Each update turns
 * the animated fraction into a value that falls from 1 to 0 and feeds it to the interpolating
 * scale type. It grows the remaining rectangle (clipRect if set, else targetRect) back toward
 * startRect in proportion to that value, clamps the top and bottom to clipRect, and pushes the
 * result to the view. The view's secondaryListener sees every update first.
 */
package club.dratenia.lib_ui.widget;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils.InterpolatingScaleType;

/**
 * 根据动画进度更新 {@link TransitionDraweeView} 的显示区域、缩放状态和透明度
 */
public final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * This shared scale type is changed in place each frame, then set on the hierarchy again so
     * the drawee picks up the new interpolation value.
     */
    public final InterpolatingScaleType state;
    public final TransitionDraweeView view;

    public TransitionUpdateListener(TransitionDraweeView view, InterpolatingScaleType state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        if (view.secondaryListener != null) {
            view.secondaryListener.onAnimationUpdate(animation);
        }
        // The value falls from 1 at the start to 0 at the end: a fraction of 0.25 gives 0.75.
        final float animateValue = 1.0f - animation.getAnimatedFraction();
        state.setValue(animateValue);

        Rect remainRect = view.clipRect != null ? view.clipRect : view.targetRect;
        // Example: start width 1000, remaining width 400 and value 0.5 give wOffset 150. The
        // negative inset widens each side by 150, so the width becomes 700.
        final int wOffset = Math.round((view.startRect.width() - remainRect.width()) * animateValue / 2f);
        final int hOffset = Math.round((view.startRect.height() - remainRect.height()) * animateValue / 2f);

        Rect validRect = new Rect(remainRect);
        // Negative insets enlarge the rectangle on every side, so at value 1 it matches
        // startRect's size and at value 0 it equals remainRect.
        validRect.inset(-wOffset, -hOffset);

        // clipRect 的顶部或底部与 targetRect 相差超过 5 像素时，将显示区域限制在 clipRect 内
        if (view.clipRect != null) {
            if (validRect.top < view.clipRect.top && (view.clipRect.top - view.targetRect.top) > 5) {
                validRect.top = view.clipRect.top;
            }

            if (validRect.bottom > view.clipRect.bottom && (view.targetRect.bottom - view.clipRect.bottom) > 5) {
                validRect.bottom = view.clipRect.bottom;
            }
        }
        // remainRect is treated as relative to startRect's top-left corner, and this shift moves
        // the result into the same coordinates as startRect.
        validRect.offset(view.startRect.left, view.startRect.top);

        view.setValidRect(validRect);
        view.getHierarchy().setActualImageScaleType(state);

        if (view.fadeOut) {
            // With fadeOut set, opacity follows the same value and goes from fully opaque to
            // transparent.
            view.setAlpha(animateValue);
        }
        view.invalidate();
    }
}
