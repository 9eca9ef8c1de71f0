/*
 * Forwards each adapter item click, with its view and position, to the wrapped page fragment's
 * onItemClick, with the adapter cast to an Any-typed adapter to fit that method.
 */
package app.paging

import android.view.View
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class BasePageItemClickListener(val pageFragment: BaseSwipeRefreshPageDialogFragment<*>):BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>,view: View ,position: Int) {
        pageFragment.onItemClick(adapter as BaseQuickAdapter<Any, *>,view,position)
    }
}
