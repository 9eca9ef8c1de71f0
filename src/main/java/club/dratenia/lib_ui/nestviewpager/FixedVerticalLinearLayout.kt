/*
 * Stacks children vertically and, once a positive height has been offered, reports a measured
 * height equal to its padding plus every child's margins and measured height, instead of the
 * height the parent offered. onMeasure saves that offered height in parentHeight before calling
 * super. The super call in turn calls measureChildWithMargins, which gives each MATCH_PARENT child
 * exactly that saved height.
 */
package club.dratenia.lib_ui.nestviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import kotlin.math.max

class FixedVerticalLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0) {
    /**
     * Holds the last positive height size seen in onMeasure and keeps it when a later spec has
     * size 0; until one arrives it is 0, and MATCH_PARENT children are then measured at exactly 0.
     */
    var parentHeight = 0
    var mMoreTotalLength = 0

    init {
        orientation = VERTICAL
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (child == null) {
            return
        }
        val params = child.layoutParams
        if (params != null && params.height == LayoutParams.MATCH_PARENT) {
            // The width spec is passed on unchanged, without subtracting widthUsed or the child's
            // margins.
            child.measure(parentWidthMeasureSpec, MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY))
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightSize > 0) {
            parentHeight = heightSize
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (orientation == VERTICAL && parentHeight > 0) {
            mMoreTotalLength = 0
            mMoreTotalLength = paddingTop + paddingBottom
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    val params = child.layoutParams as LayoutParams
                    // The max always picks the new sum, so this is a running total: with paddings
                    // 10 and 10 and children 100 and 50 tall with no margins, it goes 20, 120,
                    // 170.
                    mMoreTotalLength = max(
                        mMoreTotalLength,
                        params.topMargin + child.measuredHeight + mMoreTotalLength + params.bottomMargin
                    )
                }
            }
            setMeasuredDimension(measuredWidth, mMoreTotalLength)
        }
    }

}
