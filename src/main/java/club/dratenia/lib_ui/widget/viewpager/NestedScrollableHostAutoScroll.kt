/*
 * Host for a ViewPager2 that is the first child inside another ViewPager2. It asks the inner pager
 * whether it can scroll along the outer pager's orientation, and on down it blocks ancestor
 * interception. On move it decides from the drag size and the inner pager's isUserInputEnabled,
 * not from the drag direction.
 */
package club.dratenia.lib_ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

open class NestedScrollableHostAutoScroll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // 获取唯一的子View（索引为0），仅当其为ViewPager2时返回 私有方法 有需要可以自己写
    private fun getChild(): ViewPager2? {
        // Returns null when the first child is not a ViewPager2; every canChildScroll check is
        // then false, so ancestor interception is left untouched.
        return if (childCount > 0) {
            getChildAt(0) as? ViewPager2
        } else null
    }

    // 获取到外面的ViewPager2，依次找到上一层父布局，直到找到后结束  私有方法 有需要可以自己写
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * Same mapping as the plain host: a drag of +30px yields direction -1, which asks whether the
     * inner pager can move back toward its start.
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
            if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.x
                        downY = ev.y
                        // 如果子ViewPager有滚动的可能，则阻止父ViewPager拦截事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {

                        // These are offsets from the down point, and only their magnitudes are
                        // used below, so the drag direction does not affect the choice.
                        val dx = ev.x - downX
                        val dy = ev.y - downY
                        val child = getChild()
                        // A pager with user input disabled never keeps the block on move.
                        // Otherwise, with a touchSlop of 16px the threshold is 3.2px, so dx=5,
                        // dy=1 keeps the parent blocked.
                        if (child?.isUserInputEnabled == true) {
                            //如果用户输入已启用
                            if (abs(dx) > touchSlop * 0.2f || abs(dy) > touchSlop * 0.2f) {
                                //滑动距离大于0.2*touchSlop
                                // 让子 ViewPager(ViewPager2) 接受事件
                                // 父 ViewPager 不拦截事件
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // 只在单一方向上移动时阻止父布局拦截，否则允许拦截
                                if (abs(dx) == 0.0f || abs(dy) == 0.0f)
                                    // Inside that small radius, dx=2, dy=0 still blocks the
                                    // parent, while dx=2, dy=1 lets it intercept.
                                    parent.requestDisallowInterceptTouchEvent(true)
                                else
                                    parent.requestDisallowInterceptTouchEvent(false)
                            }

                        } else {
                            // 允许父布局拦截事件
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        // The host's own interception is left to FrameLayout's default.
        return super.onInterceptTouchEvent(ev)
    }
}
