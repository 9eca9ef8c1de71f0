package club.dratenia.lib_ui.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The image overlay of the preview's enter and exit transitions. The image moves between
 * preBounds (the thumbnail the preview opened from) and afterBounds (this view, full size); both
 * are given in screen coordinates and kept relative to this view, as the interpolating scale type
 * the animators build from them expects. While the exit shrinks the image, validRect clips the
 * drawing; with fadeOut the view fades with it.
 * <p>
 * The enter animation reports to primaryListener (PrimaryAnimatorListener, EnterAnimUpdateListener),
 * the exit to secondaryListener (SecondaryAnimatorListener, TransitionUpdateListener).
 */
public class TransitionDraweeView extends SimpleDraweeView {

    /** Start, update and end of a transition animation; the end may come with a null animator. */
    public abstract static class TransitionListener {
        public abstract void onAnimationStart(Animator animator);

        public abstract void onAnimationEnd(Animator animator);

        public abstract void onAnimationUpdate(ValueAnimator animator);
    }

    public TransitionListener primaryListener;
    public TransitionListener secondaryListener;

    /** The thumbnail's bounds, relative to this view; the exit's target (targetRect). */
    public Rect preBounds;
    /** This view's own bounds, relative to itself; the exit's start (startRect). */
    public Rect afterBounds;
    public Rect startRect;
    public Rect targetRect;
    /** When set, the rect the exit shrinks toward instead of targetRect. */
    public Rect clipRect;
    /** The part of the view drawn, relative to it; null draws all of it. */
    public Rect validRect;

    public ScalingUtils.ScaleType preScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    public ScalingUtils.ScaleType afterScaleType = ScalingUtils.ScaleType.FIT_CENTER;
    public long animDuration = 300L;
    public TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public boolean fadeOut;

    public TransitionDraweeView(Context context) {
        super(context);
    }

    public TransitionDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitionDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The thumbnail's screen rect; null clears it. */
    public void setPreBounds(Rect screenBounds) {
        preBounds = toLocal(screenBounds);
        targetRect = preBounds;
    }

    /** This view's screen rect; null clears it. */
    public void setAfterBounds(Rect screenBounds) {
        afterBounds = toLocal(screenBounds);
        startRect = afterBounds;
    }

    private Rect toLocal(Rect screenBounds) {
        if (screenBounds == null) return null;
        int[] location = new int[2];
        getLocationOnScreen(location);
        Rect local = new Rect(screenBounds);
        local.offset(-location[0], -location[1]);
        return local;
    }

    public void setPreScaleType(ScalingUtils.ScaleType scaleType) {
        preScaleType = scaleType;
    }

    public void setAfterScaleType(ScalingUtils.ScaleType scaleType) {
        afterScaleType = scaleType;
    }

    public void setOnEnterAnimListener(TransitionListener listener) {
        primaryListener = listener;
    }

    public void setOnExitAnimListener(TransitionListener listener) {
        secondaryListener = listener;
    }

    public void setFadeOut(boolean fadeOut) {
        this.fadeOut = fadeOut;
    }

    public long getAnimDuration() {
        return animDuration;
    }

    public void setValidRect(Rect rect) {
        validRect = rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (validRect == null) {
            super.onDraw(canvas);
            return;
        }
        int saved = canvas.save();
        canvas.clipRect(validRect);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
