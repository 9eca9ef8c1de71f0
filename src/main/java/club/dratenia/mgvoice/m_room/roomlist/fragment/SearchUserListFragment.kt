/*
 * User search results, built straight on BaseFragment with its own RefreshRecyclerView,
 * SearchUserAdapter and EmptyView instead of the room-list base. A PagedDataLoader on
 * "/user/search" reports back through showData, appendData and onError. Pull-to-refresh and
 * load-more go to SearchUserListListener and SearchUserLoadMoreListener, which receive this
 * fragment. Rows reach the adapter through SearchUserListAppender, which runs after the
 * RecyclerView's next layout. keyword must be non-empty before loadData fetches anything, and
 * scroll-idle changes are broadcast on the event bus.
 */
package club.dratenia.mgvoice.m_room.roomlist.fragment

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.MapUtils
import app.image.LoadMoreViewInstaller
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.paging.SearchUserListListener
import app.search.actions.SearchUserListAppender
import app.search.actions.SearchUserLoadMoreListener
import app.chat.view.runAfterLayout

import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.roomlist.adapter.SearchUserAdapter

import eventbus.EventBus

import logging.Logger

class SearchUserListFragment : BaseFragment(), PageDataView<LevelUserBean> {

    @JvmField var refreshLayout: RefreshRecyclerView? = null
    var emptyView : EmptyView? =null

    /**
     * The adapter is built lazily on first access, which setupViews triggers.
     */
    val adapter: SearchUserAdapter by lazy {
        SearchUserAdapter()
    }
    /**
     * The loader is created along with the fragment and reports to this fragment, so its results
     * arrive in showData, appendData and onError.
     */
    val userSearchLoader: PagedDataLoader<LevelUserBean> =
        PagedDataLoader(this, "/user/search", LevelUserBean::class.java)
    @JvmField var keyword : String = ""


    override fun getLiftCycleOwner(): LifecycleOwner = this

    override fun getLayoutId(): Int = R.layout.list_room_layout

    /**
     * The adapter is attached before the load-more view is installed, and loadData runs at the end
     * of setup, so an empty keyword here only stops the spinner.
     */
    override fun setupViews(root: View) {
        refreshLayout = root.findViewById(R.id.refresh_layout)
        refreshLayout?.setLayoutManager(LinearLayoutManager(context))
        refreshLayout?.setAdapter(adapter)
        refreshLayout?.addOnScrollListener(ScrollStateListener())
        LoadMoreViewInstaller.installLoadMoreView(adapter)

        // The empty view's retry button calls loadData, which applies the same keyword check.
        emptyView = EmptyView(root.context).apply {
            titleText = getString(R.string.room_empty_about_search)
            imageRes = R.drawable.ic_empty_view_search
            setOnRetryClickListener (object :EmptyView.RetryClickListener{
                override fun onRetryClicked(v: View?) {
                    loadData()
                }
            })
        }
        adapter.emptyView = emptyView
        refreshLayout?.setOnRefreshListener(SearchUserListListener(this))
        loadData()

        // The load-more listener is attached only when the refresh layout exposes a RecyclerView.
        refreshLayout?.recyclerView?.let {
            val loadMoreListener = SearchUserLoadMoreListener(this)
            adapter.setOnLoadMoreListener(loadMoreListener, refreshLayout!!.recyclerView)
        }
    }

    fun loadData() {
        // Calls that arrive while the fragment is not added are dropped.
        if (!isAdded)
            return
        if(keyword.isEmpty()){
            refreshLayout?.setRefreshing(false)
            return
        }
        refreshLayout?.setRefreshing(true)
        userSearchLoader.refresh()
    }

    override fun showData(entities: List<LevelUserBean>, isRefresh: Boolean) {
        // The old rows are cleared from the adapter data right away. The new batch is added by
        // SearchUserListAppender after the next layout pass.
        emptyView?.empty()
        adapter.data.clear()
        refreshLayout?.recyclerView?.let {
            it.runAfterLayout(SearchUserListAppender(this, entities, isRefresh) as () -> Unit)
        }
        refreshLayout?.setRefreshing(false)

        // This is the same stat as the room search with the type set to "user": "Y" if the batch
        // has any users, otherwise "N".
        val map = MapUtils.createMap("torririx_searchType_var", "user")
        map["torririx_searchResult_var"] = if (entities.size > 0) "Y" else "N"
        SalamStatManager.getInstance().statEvent("torririx_search", map)
    }

    /**
     * A failure switches the empty view to its retry state and stops the spinner, and the adapter
     * rows are left unchanged.
     */
    override fun onError(e: Throwable?) {
        emptyView?.showRetry()
        refreshLayout?.setRefreshing(false)
        Logger.log(resources.getString(R.string.notice_network_unavailable))
    }

    /**
     * Unlike showData, this keeps the current rows and passes isRefresh on to the appender.
     */
    override fun appendData(entityData: List<LevelUserBean>, isRefresh: Boolean) {
        refreshLayout?.recyclerView?.let {
            it.runAfterLayout(SearchUserListAppender(this, entityData, isRefresh) as () -> Unit)
        }
        refreshLayout?.setRefreshing(false)

    }

    class ScrollStateListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The event carries true when scrolling comes to rest and false while dragging or
            // settling.
            val idle = newState == RecyclerView.SCROLL_STATE_IDLE
            EventBus.instance.post(
                "tag_scroll_recycle_idle",
                idle
            )
        }
    }
}
