/*
 * Listens for item clicks and pull-to-refresh on behalf of a fragment. A refresh calls
 * SearchUserListFragment.loadData, and an item click is forwarded to
 * BasePageDialogFragment.onItemClick. The fragment must match the type each callback casts to, or
 * that callback throws.
 */
package app.paging

import android.view.View
import androidx.fragment.app.Fragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.core.page.BasePageDialogFragment
import club.dratenia.mgvoice.m_room.roomlist.fragment.SearchUserListFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchUserListListener(val fragment: Fragment):BaseQuickAdapter.OnItemClickListener,RefreshRecyclerView.OnRefreshListener
{
    override fun onRefresh() {
        //当下拉刷新被触发要做什么
        (fragment as SearchUserListFragment).loadData()

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>,view: View ,position: Int) {
        //当列表项被点击时要做什么
        (fragment as BasePageDialogFragment<*>).onItemClick(adapter as BaseQuickAdapter<Any, *>,view,position)
    }
}
