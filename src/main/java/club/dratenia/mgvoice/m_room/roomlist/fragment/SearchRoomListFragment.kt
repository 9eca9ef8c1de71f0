/*
 * Room search results: a room list whose PagedDataLoader requests "/room/search" and reports back
 * to this fragment as its PageDataView. Nothing is requested while keyword is empty, so outside
 * code must set keyword before refreshData or loadMore can fetch. Each batch that is shown, first
 * page or later page, is also reported as a "room" search stat event that says whether anything
 * was found.
 */
package club.dratenia.mgvoice.m_room.roomlist.fragment

import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.common.MapUtils
import app.paging.PageDataView
import app.paging.PagedDataLoader

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyView

/**
 * Desc: 搜索房间列表Fragment
 */
class SearchRoomListFragment : BaseRoomListFragment(), PageDataView<BaseRoomBean> {

    override fun createPresenter(): PagedDataLoader<BaseRoomBean> {
        return PagedDataLoader(this, "/room/search", BaseRoomBean::class.java)
    }

    /**
     * keyword is read on every refresh and every load-more. An empty value turns both into no-ops.
     */
    var keyword : String = ""

    override fun getSelf(): BaseSwipeRefreshPageFragment<BaseRoomBean> = this

    override fun getLiftCycleOwner(): LifecycleOwner = this

    override fun setupViews(root: View) {
        super.setupViews(root)
        // The empty view starts hidden, and its retry button re-runs refreshData.
        emptyView?.let {
            it.hide()
            it.setRetryListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(v: View?) {
                    refreshData()
                }
            })
            val content = getString(R.string.room_empty_about_search)
            it.setTitleText(content)
            it.setImageRes(R.drawable.ic_empty_view_search)
        }
    }

    /**
     * The first lazy load goes through refreshData, so with no keyword set it only stops the
     * spinner.
     */
    override fun onLazyLoad() {
        refreshData()
    }

    override fun loadMore() {
        if(keyword.isEmpty()){
            return
        }
        presenter.load(false)
    }

    override fun refreshData() {
        // This guard skips calls that arrive while the fragment is not added, such as a retry
        // after it has been detached.
        if (!isAdded)
            return
        // The spinner is cleared so that an empty keyword does not leave it running.
        if(keyword.isEmpty()){
            refreshRecyclerView?.setRefreshing(false)
            return
        }
        refreshRecyclerView?.setRefreshing(true)
        presenter.refresh()
    }

    override fun getExtraType(): Class<*> {
        return Any::class.java
    }

    override fun showData(entities: List<BaseRoomBean>, isRefresh: Boolean) {
        super.showData(entities, isRefresh)
        val map = MapUtils.createMap("torririx_searchType_var", "room")
        // The result flag is "Y" when the batch has at least one room and "N" when it is empty.
        map["torririx_searchResult_var"] = if (entities.size > 0) "Y" else "N"
        SalamStatManager.getInstance().statEvent("torririx_search", map)
    }
}
