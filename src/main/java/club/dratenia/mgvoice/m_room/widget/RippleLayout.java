/*
 * RelativeLayout that shows pulsing circular ripples. The constructor reads colour, radius,
 * duration, count and scale, then adds rippleCount centred RippleView children. It fills one
 * shared AnimatorSet that grows each child from scale 1 to maxScale while fading it out, with
 * ripples staggered by duration / rippleCount. start and stop show or hide the children and start
 * or end that set; running blocks a second start or stop.
 */
package club.dratenia.mgvoice.m_room.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import torririx.StyleableIds;

public class RippleLayout extends RelativeLayout {

    /**
     * Alpha 89 of 255 gives white at about 35% opacity.
     */
    public static final int DEFAULT_COLOR = Color.argb(89, 255, 255, 255);
    // 颜色
    public int color = DEFAULT_COLOR;
    // 最小半径
    public float minRadius = 0;
    // 最大半径
    public float maxRadius = 60;
    // 持续时间
    public int duration;
    // 波纹个数
    public int rippleCount;
    // 是否在扩散
    public boolean running = false;
    /**
     * Replaced in the constructor and drawn with by every RippleView, so a colour change affects
     * all ripples on their next draw.
     */
    public Paint paint = new Paint();
    public long startTime = 0;
    public RelativeLayout.LayoutParams layoutParams;
    public final AnimatorSet animatorSet = new AnimatorSet();
    // 延迟时间
    public int delayStep;
    // 缩放比例
    public float maxScale;

    public RippleLayout(final Context context, final AttributeSet set) {
        super(context, set);
        final ArrayList<Animator> arrayList = new ArrayList<>();
        // In the layout editor no ripples or animators are created.
        if (this.isInEditMode()) {
            return;
        }
        if (set != null) {
            // The indices below are positions in StyleableIds.ringAttrs and must follow that
            // array's order.
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, StyleableIds.ringAttrs);
            this.color = obtainStyledAttributes.getColor(0, RippleLayout.DEFAULT_COLOR);
            this.minRadius = obtainStyledAttributes.getDimension(5, 0.0f);
            this.maxRadius = obtainStyledAttributes.getDimension(2, 60.0f);
            this.duration = obtainStyledAttributes.getInt(1, 1000);
            this.rippleCount = obtainStyledAttributes.getInt(3, 2);
            this.maxScale = obtainStyledAttributes.getFloat(4, 1.8f);
            obtainStyledAttributes.recycle();
        } else {
            this.duration = 1000;
            this.rippleCount = 2;
            this.maxScale = 1.8f;
        }
        (this.paint = new Paint()).setAntiAlias(true);
        // Overrides the attribute value, so sizing and drawing below use a min radius of 0.
        this.minRadius = 0.0f;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.color);
        // Child side in pixels: by default (60 + 0) * 2 = 120, truncated by the cast.
        final int n = (int)((this.maxRadius + this.minRadius) * 2.0f);
        (this.layoutParams = new RelativeLayout.LayoutParams(n, n)).addRule(13, -1);
        // Defaults give 1000 / 2 = 500 ms: ripple 0 starts at once, ripple 1 after 500 ms. A
        // rippleCount of 0 would throw ArithmeticException here.
        final int delayStep = this.duration / this.rippleCount;
        this.delayStep = delayStep;
        // Duration and interpolator set on the AnimatorSet are applied to every child animator.
        this.animatorSet.setDuration((long)this.duration);
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        for (int i = 0; i < this.rippleCount; ++i) {
            // All children share one LayoutParams, so they are equal in size and stacked at the
            // centre.
            final RippleView rippleView = new RippleView(this.getContext());
            this.addView(rippleView, this.layoutParams);
            final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(rippleView, "scaleX", new float[] { 1.0f, this.maxScale });
            ofFloat.setRepeatCount(ObjectAnimator.INFINITE);
            ofFloat.setRepeatMode(ObjectAnimator.RESTART);
            // The start delay applies only before the first cycle, so the stagger persists as a
            // fixed phase offset between repeating ripples.
            ofFloat.setStartDelay((long)(this.delayStep * i));
            ofFloat.setDuration((long)this.duration);
            arrayList.add(ofFloat);
            final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(rippleView, "scaleY", new float[] { 1.0f, this.maxScale });
            ofFloat2.setRepeatMode(ObjectAnimator.RESTART);
            ofFloat2.setRepeatCount(ObjectAnimator.INFINITE);
            ofFloat2.setStartDelay((long)(this.delayStep * i));
            ofFloat2.setDuration((long)this.duration);
            arrayList.add(ofFloat2);
            final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(rippleView, "alpha", new float[] { 1.0f, 0.0f });
            ofFloat3.setRepeatMode(ObjectAnimator.RESTART);
            ofFloat3.setRepeatCount(ObjectAnimator.INFINITE);
            ofFloat3.setDuration((long)this.duration);
            ofFloat3.setStartDelay((long)(this.delayStep * i));
            arrayList.add(ofFloat3);
        }
        this.animatorSet.playTogether(arrayList);
    }

    public final void setRippleVisible(final boolean b) {
        // Only RippleView children change; any other child keeps its visibility.
        for (int childCount = this.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child instanceof RippleView) {
                int visibility;
                if (b) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                child.setVisibility(visibility);
            }
        }
    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
        if (!this.running) {
            this.setRippleVisible(true);
            this.animatorSet.start();
            this.running = true;
        }
    }

    public final void stop() {
        if (this.running) {
            this.setRippleVisible(false);
            this.animatorSet.end();
            // Cleared after the set ends so a later start() can run it again.
            this.running = false;
        }
    }

    public class RippleView extends View
    {
        public RippleView(final Context context) {
            super(context);
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onDraw(final Canvas canvas) {
            // Radius is half the shorter side by integer division; a 120 px child gives a circle
            // at (60, 60) with radius 60 when minRadius is 0.
            final float n = Math.min(this.getWidth(), this.getHeight()) / 2;
            canvas.drawCircle(n, n, n - RippleLayout.this.minRadius, RippleLayout.this.paint);
        }
    }
}
