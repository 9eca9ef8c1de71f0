/*
 * Lets this scroll view take a positive (toward the content's end) pre-scroll distance for itself
 * before the usual nested dispatch to its ancestors.
 */
package club.dratenia.lib_ui.nestviewpager

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class PriorityNestScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {
    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // The view scrolls itself first. If it moved at all, the ancestor is still called, but
        // consumed[1] is then set to dy, so the caller sees all of dy as consumed: with dy 30 and
        // only 10 px scrolled it still reports 30.
        if (dy > 0) {
            val oldScrollY = scrollY
            scrollBy(0, dy)
            val newScrollY = scrollY
            val moreDY = newScrollY - oldScrollY
            if (consumed != null && moreDY != 0) {
                consumed[1] = consumed[1] + dy
                super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
                consumed[1] = dy
                return true
            }
        }
        // Negative or zero dy, no movement, or a null array fall back to the default dispatch.
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }
}
