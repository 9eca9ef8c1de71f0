/*
 * Shows up to two children as side-by-side pages, each the size of the container, and shifts both
 * sideways by offsetX. onInterceptTouchEvent takes a horizontal drag only when it heads toward the
 * other page, and onTouchEvent then moves offsetX with the finger. On release, fling speed or drag
 * distance picks the page, and scrollToPage animates offsetX to it. Touch handling, the animator,
 * onSizeChanged and currentIndex all write offsetX, and onLayout turns it into child positions.
 * The listener hears each index change made through scrollToPage or currentIndex.
 */
package club.dratenia.mgvoice.core.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs

class HorizontalSwipeContainer : FrameLayout {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shift of both pages in pixels: 0 rests on page 0 and -width rests on page 1; values in
     * between mean a drag or an animation is under way.
     */
    internal var offsetX = 0f
    private var index = 0

    private var dragging = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    private var velocityTracker: VelocityTracker? = null
    private var animator: ValueAnimator? = null

    var swipeEnabled: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            // Turning swipe off in the middle of a drag ends it and animates back to the current
            // page, so offsetX is not left between pages.
            if (!value && dragging) {
                dragging = false
                scrollToPage(index)
            }
        }

    var currentIndex: Int
        get() = index
        set(value) {
            // Only 0 and 1 are accepted, and the current index is ignored. The jump has no
            // animation and reads width, which is 0 before the first layout, so onSizeChanged
            // sets page 1's offset once the width is known.
            if (value < 0 || value >= 2 || value == index) return
            index = value
            offsetX = if (value == 0) 0f else -width.toFloat()
            requestLayout()
            pageChangeListener?.onPageSelected(index)
        }

    private var pageChangeListener: OnPageChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isClickable = true
        isFocusable = true
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        pageChangeListener = listener
    }

    /**
     * Animates offsetX over 300 ms to the resting offset of pageIndex, and sets index and tells
     * the listener at once, not when the animation ends; any index other than 0 or 1 targets the
     * current offset.
     */
    fun scrollToPage(pageIndex: Int) {
        // Only a page-0 rest passes this check, since page 1 rests near -width; a call for page 1
        // at rest animates from -width to -width.
        if (pageIndex == index && abs(offsetX) < 1f) return

        val targetOffset = when (pageIndex) {
            0 -> 0f
            1 -> -width.toFloat()
            else -> offsetX
        }

        // The running animation is cancelled first so that two animators never write offsetX at
        // once; the new one starts from where the old one stopped.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(offsetX, targetOffset).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                offsetX = it.animatedValue as Float
                requestLayout()
            }
            start()
        }

        if (pageIndex != index) {
            index = pageIndex
            pageChangeListener?.onPageSelected(pageIndex)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount >= 2) {
            val msg = "HorizontalSwipeContainer只能包含最多2个子View，当前已有${childCount}个"
            throw IllegalStateException(msg)
        }
        super.addView(child, index, params)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 2) {
            val msg = "HorizontalSwipeContainer只能包含最多2个子View，当前有${childCount}个"
            throw IllegalStateException(msg)
        }
    }

    /**
     * Leaves taps to the children and takes the gesture only once it is clearly horizontal and
     * leads toward the other page; returning true sends the later events to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
                dragging = false
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(ev)
                // Cancelling here lets a touch catch a page that is still moving, with offsetX
                // left where the animation stopped.
                animator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the down point, not the previous event, so slow movement still
                // adds up past the slop. Example: touchSlop 16, down at x 300 and a move to x 280
                // on page 0 give dx -20, which is over 16 and leftward, so with little vertical
                // movement the drag is taken.
                val dx = ev.x - downX
                val dy = ev.y - downY
                val absDx = abs(dx)
                val absDy = abs(dy)
                // 横向滑动阈值大于纵向才拦截.
                val isHorizontal = absDx > touchSlop && absDx > absDy
                // 必须在滑动范围上才拦截.
                val inRange = when (index) {
                    0    -> dx < 0      // 第一页往左滑
                    1    -> dx > 0      // 第二页往右滑
                    else -> true
                }
                if (isHorizontal && inRange) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Child i goes at i * width + offsetX. Example: width 1080 and offsetX -540 put child 0 at
     * -540 and child 1 at 540, half of each on screen.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top
        var childLeft = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // 每页宽度等于容器宽度.
            childLeft = i * w + offsetX.toInt()
            child.layout(childLeft, 0, childLeft + w, h)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // 每页宽度等于容器宽度.
            val childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            child.measure(childWidthSpec, childHeightSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        offsetX = if (index == 0) 0f else -w.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return super.onTouchEvent(event)
        if (childCount < 2) return super.onTouchEvent(event)
        velocityTracker?.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                dragging = false
                animator?.cancel()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    offsetX += dx
                    // Only the side away from the other page is clamped: page 0 cannot move right
                    // of 0, and page 1 cannot move left of -width.
                    when (index) {
                        0    -> if (offsetX > 0f) offsetX = 0f
                        1    -> if (offsetX < -width) offsetX = -width.toFloat()
                    }
                    lastX = event.x
                    lastY = event.y
                    requestLayout()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging && childCount >= 2) {
                    // Velocity is in pixels per second, capped at the maximum fling speed; with no
                    // tracker it counts as 0.
                    velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val vX = velocityTracker?.xVelocity ?: 0f
                    val w = width
                    // The page flips on a fast enough fling toward the other page or when the drag
                    // passes 40% of the width. Example: width 1000 gives a threshold of 400. On
                    // page 0, an offsetX of -450 goes to page 1. On page 1, an offsetX of -550 is
                    // above -600, so it returns to page 0.
                    val threshold = w * 0.4f
                    val targetPage = when (index) {
                        0    -> if (vX < -minFlingVelocity || offsetX < -threshold) 1 else 0
                        1    -> if (vX > minFlingVelocity || offsetX > -w + threshold) 0 else 1
                        else -> index
                    }
                    scrollToPage(targetPage)
                }
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                velocityTracker?.recycle()
                velocityTracker = null
                return true
            }
        }
        return true
    }

    interface OnPageChangeListener {
        fun onPageSelected(index: Int)
    }
}
