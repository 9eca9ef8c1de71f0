/*
 * Lays out a centre item and a ring of items, and exposes its layout inputs as public fields so
 * outside animator listeners can change them between layout passes. A change shows only after a
 * layout pass; setStatus requests one itself, while onLayout recomputes every child position from
 * centerX, matchOffset and startAngle each time. The three AnimatorSet fields are held here for
 * cleanup, and onDetachedFromWindow cancels each through cancelAnimatorSet.
 */
package club.dratenia.mgvoice.m_room.widget.match

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.match.animation.MatchEndAnimListener
import app.match.animation.MatchIndexAnimListener
import app.match.animation.MatchStateListener
import app.match.animation.MatchStatusAnimListener
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The match wheel. Child 0 is the match item; it starts in the middle and moves aside by
 * matchOffset. Children 1..n-1 sit on a circle around (centerX, height / 2), turned by startAngle;
 * the one at currentIndex is the selected item. Status: 0 idle, 1 starting, 2 matching, 3 matched.
 * The animators of app.match.animation drive the fields below.
 */
class MatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun cancelAnimatorSet(set: AnimatorSet?) {
            // Listeners are removed first, so cancel reports neither onAnimationCancel nor
            // onAnimationEnd to them.
            set?.removeAllListeners()
            set?.cancel()
        }

        @JvmStatic
        fun setViewSize(view: View?, width: Int, height: Int) {
            // A null view, or one without layout params yet, is left unchanged; reassigning params
            // below makes the view request a new layout.
            val params = view?.layoutParams ?: return
            params.width = width
            params.height = height
            view.layoutParams = params
        }

        @JvmStatic
        fun matchViewOf(matchView: MatchView): View? = matchView.getChildAt(0)

        @JvmStatic
        fun currentMatchedChildOf(matchView: MatchView): View? = matchView.getChildAt(matchView.currentIndex)

        /** The child that becomes selected after the next turn. */
        @JvmStatic
        fun nextMatchedChildOf(matchView: MatchView): View? {
            val count = matchView.childCount
            // Index 0 is never returned while two or more children exist. Example with 5 children:
            // left to right, index 4 wraps to 1; right to left, index 1 wraps to 4.
            val index = if (matchView.isRtl()) {
                if (matchView.currentIndex <= 1) count - 1 else matchView.currentIndex - 1
            } else {
                if (matchView.currentIndex + 1 < count) matchView.currentIndex + 1 else 1
            }
            return matchView.getChildAt(index)
        }
    }

    /**
     * Sizes below are dp values turned into pixels and truncated by toInt.
     */
    private val density = context.resources.displayMetrics.density

    @JvmField
    var startItemViewR = (50 * density).toInt()

    @JvmField
    var selectedItemViewR = (36 * density).toInt()

    @JvmField
    var normalItemViewR = (24 * density).toInt()

    @JvmField
    var matchViewMargin = (16 * density).toInt()

    @JvmField
    var status = DEFAULT_STATE

    /** Index of the selected child, 1..childCount-1. */
    @JvmField
    var currentIndex = 1

    /**
     * A negative value makes onLayout use width / 2 for the ring centre.
     */
    @JvmField
    var centerX = -1

    @JvmField
    var matchOffset = 0

    @JvmField
    var startAngle = 0

    /** The angle a turn starts from. */
    @JvmField
    var pendingStatus = 0

    /** True while a turn runs. */
    @JvmField
    var matchFinished = false

    @JvmField
    var matchListener: MatchStateListener? = null

    @JvmField
    var animatorDuration = 500L

    @JvmField
    var startMatchDuration = 600L

    @JvmField
    var exitMatchDuration = 600L

    @JvmField
    var matchAnimatorSet: AnimatorSet? = null

    @JvmField
    var startAnimatorSet: AnimatorSet? = null

    @JvmField
    var exitAnimatorSet: AnimatorSet? = null

    @JvmField
    val delayedMatchRunnable: Animator.AnimatorListener = MatchStatusAnimListener(this)

    @JvmField
    val matchRunnable: Animator.AnimatorListener = MatchIndexAnimListener(this)

    @JvmField
    val exitRunnable: Animator.AnimatorListener = MatchEndAnimListener(this)

    fun setMatchListener(listener: MatchStateListener?) {
        matchListener = listener
    }

    fun isRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun setStatus(status: Int) {
        this.status = status
        // Only status 2 notifies the listener, but every call, repeats included, requests a
        // layout.
        if (status == 2) {
            matchListener?.onMatchStart()
        }
        requestLayout()
    }

    /**
     * Children without params get the normal item's diameter, 48 dp, for both sides.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(normalItemViewR * 2, normalItemViewR * 2)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val cy = (b - t) / 2
        // cx moves only the ring; child 0 is always placed from width / 2.
        val cx = if (centerX < 0) width / 2 else centerX
        val count = childCount
        if (count == 0) return
        // the match item, moved towards the start side by matchOffset
        val first = getChildAt(0)
        val firstX = if (isRtl()) width / 2 + matchOffset else width / 2 - matchOffset
        placeChild(first, firstX, cy)
        if (count < 2) return
        // Example at density 3 and width 1080: 540 - 48 - 108 gives a radius of 384 pixels.
        val radius = width / 2 - matchViewMargin - selectedItemViewR
        // Children 1..n-1 share 360 degrees evenly, so 5 children give 4 ring items 90 degrees
        // apart. Angle 0 is to the right of centre, and angles grow clockwise because y grows
        // downwards.
        val step = 360.0 / (count - 1)
        for (i in 1 until count) {
            val angle = Math.toRadians(startAngle + (i - 1) * step)
            val x = cx + (radius * cos(angle)).roundToInt()
            val y = cy + (radius * sin(angle)).roundToInt()
            placeChild(getChildAt(i), x, y)
        }
    }

    private fun placeChild(child: View, x: Int, y: Int) {
        val w = child.measuredWidth
        val h = child.measuredHeight
        // The child is centred on (x, y) at its measured size; right and bottom are built from
        // left and top, so an odd size keeps it exact.
        child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h)
    }

    override fun onDetachedFromWindow() {
        cancelAnimatorSet(matchAnimatorSet)
        cancelAnimatorSet(startAnimatorSet)
        cancelAnimatorSet(exitAnimatorSet)
        super.onDetachedFromWindow()
    }
}
