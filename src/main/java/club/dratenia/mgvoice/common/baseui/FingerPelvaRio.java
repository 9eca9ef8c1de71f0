/*
 * A FrameLayout that lets a single-finger vertical drag pull its content through a negative
 * scrollY, then either springs it back or slides it out. The first child implementing
 * FingerPanCallback decides, through onInterceptTouchEvent, when the drag is taken from it.
 * onTouchEvent then tracks the offset, fades the parent background and reports progress to a
 * LongImageAlphaListener. On release, a large offset or a fast vertical fling starts a 150 ms
 * slide-out; otherwise springBack animates the offset to zero. The offset fields and isAnimating
 * are shared between touch handling and these animators.
 */
package club.dratenia.mgvoice.common.baseui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.pelvario.FingerPanCallback;
import app.pelvario.PanAnimEndListener;
import app.pelvario.PanAnimEndListenerAlt;

import club.dratenia.mgvoice.core.media.ui.BrowseBaseFragment;
import club.dratenia.mgvoice.core.media.ui.LongImageAlphaListener;

public class FingerPelvaRio extends FrameLayout {

    /**
     * Supplies fling state, touch count, dragging state and height; move events are not handled
     * while it is null.
     */
    public FingerPanCallback scrollChild;

    /**
     * True from the spring-back start until its end; the spring-back update and end callbacks do
     * nothing while it is false.
     */
    public boolean isAnimating = false;

    // 活动指针
    public int activePointerId;

    /**
     * One tracker serves the whole life of the view. Every event reaching onTouchEvent while
     * dragging is enabled is added to it, and its Y velocity is read on release.
     */
    public final VelocityTracker velocityTracker = VelocityTracker.obtain();

    /**
     * Raw X at the last down; it feeds both the click distance and the horizontal travel on
     * release.
     */
    public float downX = 0;

    // 按下时的坐标Y
    public float lastY = 0;

    /**
     * Raw Y at the last down; the drag offset, the click distance and the intercept threshold are
     * all measured from it.
     */
    public float downY;

    /**
     * Base added to the finger's travel. Spring-back frames copy the animated offset here, so a
     * finger landing mid-animation continues from where the content is.
     */
    public float startOffset;

    /**
     * Current vertical displacement. A positive value moves the content down because scrollY is
     * its negation, and its sign chooses the slide-out direction.
     */
    public float dragOffset;

    // 是否允许滚动
    public boolean fingerDragEnabled = true;

    /**
     * Interception needs vertical travel above twice this value, so a slop of 8 needs more than 16
     * px.
     */
    public final int touchSlop = ViewConfiguration.getTouchSlop();

    /**
     * Cleared on the first handled move, which also resets the listener's alpha to 1.
     */
    public boolean firstMove = true;

    /**
     * Receives progress and alpha changes; every use casts it to LongImageAlphaListener, so any
     * other implementation throws ClassCastException.
     */
    public OnAlphaChangeListener alphaChangeListener;

    public FingerPelvaRio(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Runs for children added with layout params, including those added during inflation, and
        // keeps the first FingerPanCallback found.
        super.addView(child, params);

        if (scrollChild == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if ((childView instanceof FingerPanCallback)) {
                    scrollChild = (FingerPanCallback)childView;
                    break;
                }
            }
        }
    }

    /**
     * Only a LinearLayout, FrameLayout or RelativeLayout parent with a background is faded. mutate
     * keeps other users of the same drawable unchanged. A p of 0.8 gives alpha 204.
     */
    private void setParentAlpha(float p) {
        if ((getParent() instanceof LinearLayout)) {
            ViewGroup view = (LinearLayout)getParent();
            if ((view != null) && (view.getBackground() != null)) {
                view.getBackground().mutate().setAlpha((int)(255.0F * p));
            }
        } else if ((getParent() instanceof FrameLayout)) {
            ViewGroup view = (FrameLayout)getParent();
            if ((view != null) && (view.getBackground() != null)) {
                view.getBackground().mutate().setAlpha((int)(255.0F * p));
            }
        } else if ((getParent() instanceof RelativeLayout)) {
            ViewGroup view = (RelativeLayout)getParent();
            if ((view != null) && (view.getBackground() != null)) {
                view.getBackground().mutate().setAlpha((int)(255.0F * p));
            }
        }

    }

    public void springBack() {
        // Animates from the current offset back to zero over 150 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(this.dragOffset, 0.0F);
        animator.setDuration(150L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                if (isAnimating) {
                    float animatedOffset = ((Float) animator.getAnimatedValue()).floatValue();

                    // Both offsets follow the animation, so a new drag that starts mid-animation
                    // continues from the visible position.
                    dragOffset = animatedOffset;
                    startOffset = animatedOffset;

                    if (alphaChangeListener != null) {
                        ((LongImageAlphaListener) alphaChangeListener).onDragProgress(animatedOffset);
                    }

                    setScrollY(-(int) dragOffset);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {


            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAnimating) {
                    // At the end the offset is zeroed, the background returns to full opacity, and
                    // the listener gets progress 0 and alpha 1.
                    dragOffset = 0.0F;
                    FingerPelvaRio.resetParentAlpha(FingerPelvaRio.this);
                    invalidate();
                    if (alphaChangeListener != null) {
                        ((LongImageAlphaListener) alphaChangeListener).onDragProgress(dragOffset);
                        ((LongImageAlphaListener) alphaChangeListener).onAlphaChanged(1.0F);
                    }
                }
                // Cleared whether or not the end work ran.
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public static void resetParentAlpha(FingerPelvaRio pelvaRio) {
        pelvaRio.setParentAlpha(1.0F);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Rescans after inflation so the first FingerPanCallback in child order wins, replacing
        // any child chosen in addView.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if ((childView instanceof FingerPanCallback)) {
                scrollChild = (FingerPanCallback)childView;
                break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int eventMasked = event.getAction() & event.getActionMasked();
        // A down records the start coordinates and still falls through to the checks; actions
        // other than down or move are never intercepted.
        if (eventMasked == MotionEvent.ACTION_DOWN) {
            this.lastY = event.getRawY();
            this.downY = this.lastY;
            this.downX = event.getRawX();
        } else if (eventMasked != MotionEvent.ACTION_MOVE) {
            return false;
        }

        // 判断是否拖拽 FingerPelvaRio
        if (scrollChild != null) {
            boolean isFlinging = scrollChild.isFlinging();

            // 触点数是 0 或 1 的情况
            int touchCount = scrollChild.getTouchCount();
            boolean isSingleTouch = touchCount == 1 || touchCount == 0;

            // 触点确定移动
            boolean isDraggedVertically = Math.abs(event.getRawY() - this.downY) > 2 * touchSlop;

            // The gesture is taken only when the child is not flinging, has at most one touch,
            // reports dragging, and the finger has moved vertically beyond the threshold. Later
            // events then go to onTouchEvent.
            if (!isFlinging && isSingleTouch && isDraggedVertically && scrollChild.isDragging()) {
                return true; // 拦截
            }
        }

        return false; // 默认不拦截
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the events pass on without moving the content.
        if (!fingerDragEnabled) { // 是否允许滚动
            return false;
        }

        OnAlphaChangeListener listener = this.alphaChangeListener;

        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }

        int actionMasked = event.getAction() & event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_MOVE) {
                if (actionMasked == MotionEvent.ACTION_UP) {

                    // 获取触摸事件的位置坐标
                    float x = event.getRawX();
                    float y = event.getRawY();

                    // 计算触摸事件的移动距离
                    double distance = Math.sqrt(
                            Math.abs(x - this.downX) * Math.abs(x - this.downX) +
                                    Math.abs(y - this.downY) * Math.abs(y - this.downY)
                    );

                    // 移动距离不超过 15 时按点击处理
                    boolean isClickEvent = distance > 15 || this.dragOffset != 0;
                    // A straight-line distance of 15 px or less counts as a click when the content
                    // is not dragged; 9 across and 12 down gives exactly 15.
                    if (!isClickEvent) {
                        // A release within 15 px while the offset is zero is passed on as a click,
                        // and nothing is animated.
                        performClick();
                        return true;
                    }


                    // lastY is only set on down, so this is the vertical travel from the down
                    // point. It is compared with the horizontal travel in dvy, and a tie counts as
                    // vertical.
                    float dvx = Math.abs(this.lastY - y);
                    float dvy = Math.abs(this.downX - x);

                    // 判断触摸事件的移动方向是垂直还是水平
                    boolean isVertical = dvx >= dvy;
                    if (isVertical) {        // 垂直方向
                        // Velocity units are pixels per second.
                        this.velocityTracker.computeCurrentVelocity(1000);

                        // 判断偏移量或速度是否足够大，以便触发滑出
                        boolean isFastEnoughForScroll =
                                Math.abs(this.dragOffset) > 400 || Math.abs(this.velocityTracker.getYVelocity(this.activePointerId)) > 4500;

                        if (isFastEnoughForScroll) { // 触发滑出时的处理逻辑
                            ValueAnimator animator;
                            // A zero offset, reachable only through speed, takes the upward
                            // branch.
                            if (this.dragOffset > 0) {  // 向下滑出
                                // Slides down to the view's height.
                                animator = ValueAnimator.ofFloat(this.dragOffset, (float) this.getHeight());
                                animator.addUpdateListener(new FingerPanReleaseUpdater(FingerPelvaRio.this));
                                animator.addListener(new PanAnimEndListener(FingerPelvaRio.this));
                            } else {                    // 向上滑出
                                // Slides up to minus the view's height.
                                animator = ValueAnimator.ofFloat(this.dragOffset, (float) (-this.getHeight()));
                                animator.addUpdateListener(new FingerPanDismissUpdater(FingerPelvaRio.this));
                                animator.addListener(new PanAnimEndListenerAlt(FingerPelvaRio.this));
                            }
                            animator.setDuration(150);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.start();

                            // 满足条件时隐藏浏览页中的视图
                            if (this.alphaChangeListener != null) {
                                // If the fragment's state listener asks to consume the touch, the
                                // fragment's pelvaRio is hidden right after the slide-out starts.
                                LongImageAlphaListener listenerCasted = (LongImageAlphaListener) this.alphaChangeListener;
                                BrowseBaseFragment fragment = listenerCasted.fragment;
                                BrowseBaseFragment.BrowseStateListener fragmentListener = fragment.stateListener;
                                if (fragmentListener != null) {
                                    if (fragmentListener.shouldConsumeTouch()) {
                                        fragment.pelvaRio.setVisibility(INVISIBLE);
                                    }
                                }
                            }
                        }
                        else { // 触发回弹事件时的处理逻辑
                            // A short, slow vertical release springs back, for example an offset
                            // of 300 at 2000 px/s.
                            this.springBack();
                        }
                    }
                    else {          // 水平方向滑动, // 触发回弹事件时的处理逻辑
                        // Mostly horizontal releases always spring back, whatever the offset.
                        this.springBack();
                    }

                    // 消费触点事件
                    return true;
                }
            } else if (this.scrollChild != null) { // 触点移动

                // 获取触摸事件的位置坐标
                float y = event.getRawY();

                // 判断是否是第一次移动
                if (this.firstMove) {
                    this.firstMove = false;
                    if (listener != null) {
                        ((LongImageAlphaListener) listener).onAlphaChanged(1.0f);
                    }
                }

                // 计算偏移量
                float offset = y - this.downY + this.startOffset;
                // Down at 500, finger at 700 and startOffset 0 give an offset of 200, so the
                // content moves 200 px down.
                this.dragOffset = offset;

                // 计算透明度
                float height = (float) this.scrollChild.getViewHeight();
                // The fade grows with distance. A height of 1500 and an offset of 400 give 1 -
                // 400/2000 = 0.8, and offsets past height + 500 clamp to 0.
                float alpha = this.distance(1 - Math.abs(this.dragOffset / (height + 500)));
                this.setParentAlpha(alpha);

                // 触发拖动进度事件
                if (listener != null) {
                    ((LongImageAlphaListener) listener).onDragProgress(this.dragOffset);
                }

                // 偏移量变化
                this.setScrollY(-((int) offset));
                // Moves are consumed only when scrollChild exists; otherwise the final return
                // still consumes them.
                return true;
            }
        } else {
            // The pointer id is kept for the velocity read on release; dragOffset is not reset on
            // down.
            this.activePointerId = event.getPointerId(0);    // 获取活动触点Id
            this.downY = this.lastY = event.getRawY();       // 记录按下时的y光标坐标
            this.downX = event.getRawX();                    // 记录按下时的x光标坐标
        }

        // 此处 return true，表示该TOUCH 事件已经处理，返回false，表示该 TOUCH事件要继续传递到下层
        return true;
    }

    /**
     * Clamps the value to the range 0 to 1, so 1.2 gives 1 and -0.3 gives 0.
     */
    private float distance(float min) {
        if (min > 1.0f) {
            min = 1.0f;
        } else if (min < 0.0f) {
            min = 0.0f;
        }
        return min;
    }

    /**
     * When disabled, onTouchEvent returns false at once, but interception still runs.
     */
    public void setFingerDragEnable(boolean enabled) {
        this.fingerDragEnabled = enabled;
    }

    /**
     * Has no members; callers cast it to LongImageAlphaListener to report progress and alpha.
     */
    public interface OnAlphaChangeListener {
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        this.alphaChangeListener = listener;
    }

}
