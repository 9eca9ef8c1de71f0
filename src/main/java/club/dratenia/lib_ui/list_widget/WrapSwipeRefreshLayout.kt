/*
 * Exposes SwipeRefreshLayout as a PullRefreshView by forwarding the listener and enabled state to
 * the view's own setters; it is open so other layouts can subclass it.
 */
package club.dratenia.lib_ui.list_widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.refresh.PullRefreshView

open class WrapSwipeRefreshLayout : SwipeRefreshLayout, PullRefreshView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // The style argument is not passed on.
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs)

    /**
     * Replaces any earlier listener; null clears it.
     */
    override fun setOutOnRefreshListener(onRefreshListener: SwipeRefreshLayout.OnRefreshListener?) {
        setOnRefreshListener(onRefreshListener)
    }

    override fun setRefreshEnable(isEnable: Boolean) {
        isEnabled = isEnable
    }
}
