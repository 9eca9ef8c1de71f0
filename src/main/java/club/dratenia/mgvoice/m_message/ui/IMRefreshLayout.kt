/*
 * Adds pull-to-refresh to a message list by inflating its page layout into itself. It then hands
 * the inner StatRecyclerView and the PullRefreshView to the RefreshRecyclerView base, through its
 * recyclerView and layoutWidget fields.
 */
package club.dratenia.mgvoice.m_message.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.StatRecyclerView
import club.dratenia.mgvoice.R
import app.refresh.PullRefreshView

class IMRefreshLayout : RefreshRecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    override fun initView() {
        val root = View.inflate(context, R.layout.message_layout_page, this)
        recyclerView = root.findViewById<StatRecyclerView>(R.id.recycler_view)
        // The cast throws if swipe_refresh_layout is not a PullRefreshView.
        layoutWidget = root.findViewById<View>(R.id.swipe_refresh_layout) as PullRefreshView
    }
}
