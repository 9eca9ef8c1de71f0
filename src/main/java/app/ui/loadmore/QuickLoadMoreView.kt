/*
 * Supplies the load-more footer layout and view ids for a BaseRecyclerViewAdapterHelper list. On
 * each bind it hooks a visibility listener onto the load-end view, so that view's text shows the
 * current time when it appears. endTextView is state shared between convert, which writes it, and
 * the listener, which reads it.
 */
package app.ui.loadmore

import android.view.View
import android.widget.TextView
import app.chat.view.formatMessageTime
import club.dratenia.lib_ui.widget.VisibilityViewGroup
import club.dratenia.mgvoice.R
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView

class QuickLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.torririx_quick_view_load_more
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }

    override fun convert(holder: BaseViewHolder?) {
        // Views are looked up on every bind, and endTextView is overwritten each time, so the
        // listener reads the text view from the most recent bind.
        val loadEndView = holder?.itemView?.findViewById<View>(R.id.load_more_load_end_view)
        endTextView = holder?.itemView?.findViewById(R.id.load_end_textview_id)
        if (loadEndView != null && loadEndView is VisibilityViewGroup) {
            // Installed before super.convert(holder), which switches the footer views' visibility
            // for the current load state.
            loadEndView.layoutVisiblityListener = VisibilityListener(loadEndView, this)
        }
        super.convert(holder)
    }

    // Refreshes the load-end text with the current time whenever the load-end view is shown
    private class VisibilityListener(
        private val loadEndView: View,
        private val owner: QuickLoadMoreView
    ) : VisibilityViewGroup.LayoutVisibilityListener {

        override fun onVisibilityChanged() {
            if (loadEndView.visibility == View.VISIBLE && owner.endTextView != null) {
                val textView = owner.endTextView ?: return

                val str = textView.resources.getString(R.string.brvah_load_end_desc)
                textView.text =
                    String.format(str, formatMessageTime(System.currentTimeMillis()))
            }
        }
    }

    var endTextView: TextView? = null
}
