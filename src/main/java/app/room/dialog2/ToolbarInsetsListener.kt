/*
 * Moves the given view below the system window's top inset by copying that inset into its
 * ConstraintLayout top margin.
 */
package app.room.dialog2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 根据窗口顶部 inset 设置上边距
 */
class ToolbarInsetsListener(private val tvTitle: View?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topToolbarContainer = tvTitle?.layoutParams as? ConstraintLayout.LayoutParams
        // A 72 px top inset gives a 72 px margin.
        topToolbarContainer?.topMargin = insets.systemWindowInsetTop
        tvTitle?.layoutParams = topToolbarContainer
        return insets
    }
}
