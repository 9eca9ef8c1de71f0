/*
 * Keeps a nested scrollable child from losing its swipes to an enclosing ViewPager2. Each
 * intercept pass finds the nearest ViewPager2 ancestor, reads its orientation and asks the first
 * child whether it can scroll on that axis. On down the host blocks ancestor interception, and
 * each move keeps the block only while the child can still scroll in the drag's direction.
 * downX/downY carry the down point from one call to the next.
 */
package club.dratenia.lib_ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

// 指定 androidx.viewpager2.widget.ViewPager2 作为父的类
open class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // 获取唯一的子View（索引为0）
    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    // 获取到外面的ViewPager2，依次找到上一层父布局，直到找到后结束
    private fun getParentViewPager(): ViewPager2? {
        // Climbs the parent chain until it reaches a ViewPager2 or a parent that is not a View;
        // null means there is no pager ancestor, and then the host leaves interception alone.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * A finger moving by +30px (right or down) gives direction -1, which asks whether the child
     * can still scroll back toward its start; orientation 0 and 1 match ViewPager2's horizontal
     * and vertical constants.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // 根据用户是想水平滚动还是垂直滚动取对应方向，-1表示向上或向左滚动；1表示向下或向右滚动
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        getParentViewPager()?.let { parentViewPager ->
            val orientation = parentViewPager.orientation
            // Probing both directions first means a child that cannot scroll at all leaves the
            // parent's interception untouched.
            if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.x
                        downY = ev.y
                        // 如果子ViewPager有滚动的可能，则阻止父ViewPager拦截事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Deltas are measured from the down point, not from the previous move;
                        // with a horizontal parent, a down at x=100 and a move to x=70 give
                        // dx=-30, so the child is asked about scrolling forward.
                        val dx = ev.x - downX
                        val dy = ev.y - downY
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        val scaledDx = dx.absoluteValue
                        val scaledDy = dy.absoluteValue
                        if (canChildScroll(
                                orientation, if (isVpHorizontal) dx else dy
                            )
                        ) {
                            // 让子 ViewPager(ViewPager2) 接受事件
                            // 父 ViewPager 不拦截事件
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 允许父布局拦截事件
                            parent.requestDisallowInterceptTouchEvent(false)

                        }


                    }
                }
            }
        }
        // The host only steers its ancestors through the disallow flag; its own interception is
        // left to FrameLayout's default.
        return super.onInterceptTouchEvent(ev)
    }
}
