/*
 * Shows a paged list of past roshambo games fetched from "/game/roshambo/history". The loader gets
 * this activity as its PageDataView. Pull-to-refresh, the empty view's retry button and the first
 * load call refresh, while scrolling to the end calls load(true). Results come back through
 * showData, which replaces the list, and appendData, which adds to it; failures come back through
 * onError. Each of these callbacks stops the refresh spinner and closes the adapter's load-more
 * footer as complete, ended or failed.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.m_room.room.minigame.adapter.RoshamboHistoryAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboHistoryModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.BaseActivity
import app.chat.view.logDebug
import app.image.LoadMoreViewInstaller
import app.paging.PageDataView
import app.paging.PagedDataLoader

@Route(extras = 1, path = "/room/roshambo_history")
class RoshamboHistoryActivity : BaseActivity(), PageDataView<RoshamboHistoryModel> {

    /**
     * Built on first read through the emptyView and adapter getters at the bottom of the class,
     * and that first read happens in initViews2.
     */
    val emptyViewLazy = lazy { EmptyView(this) }
    val adapterLazy = lazy { RoshamboHistoryAdapter() }
    val historyPresenter = PagedDataLoader(this, "/game/roshambo/history", RoshamboHistoryModel::class.java)
    var refreshLayout: RefreshRecyclerView? = null

    override fun getLayoutId2(): Int = R.layout.activity_roshambo_game_history

    override fun initViews2() {
        refreshLayout = findViewById(R.id.refresh_layout)
        val titlebar: TitleBar? = findViewById(R.id.titlebar)
        titlebar?.apply {
            setTitle(getString(R.string.history))
            setStartBackArrow { finish() }
        }
        refreshLayout?.recyclerView?.layoutManager = LinearLayoutManager(this)
        refreshLayout?.recyclerView?.adapter = adapter
        emptyView.imageRes = R.drawable.ic_empty_view_common
        emptyView.titleText = getString(R.string.nothing_here)
        emptyView.setOnRetryClickListener { historyPresenter.refresh() }
        // The loading state stays until showData finds an empty first page or onError finds no
        // rows; a non-empty page leaves it alone because the adapter then shows rows instead.
        emptyView.showLoading()
        adapter.emptyView = emptyView
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }
        // The load-more listener needs the RecyclerView, so if the layout has none, no page after
        // the first is ever requested.
        if (refreshLayout?.recyclerView != null) {
            adapter.setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener { historyPresenter.load(true) },
                refreshLayout!!.recyclerView
            )
        }
        refreshLayout?.setOnRefreshListener {
            historyPresenter.refresh()
        }
        // Runs last so that the first results find the adapter, the empty view and every listener
        // already in place.
        historyPresenter.refresh()
    }

    override fun showData(data: List<RoshamboHistoryModel>, hasMore: Boolean) {
        adapter.setNewData(data)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        if (data.size == 0) {
            emptyView.empty()
        }
        refreshLayout?.setRefreshing(false)
    }

    override fun appendData(data: List<RoshamboHistoryModel>, hasMore: Boolean) {
        adapter.addData(data)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        refreshLayout?.setRefreshing(false)
    }

    override fun onError(e: Throwable) {
        logDebug(e.message)
        // When rows are already on screen, as after a failed second page, the list stays and only
        // the footer shows the failure. With no rows, the empty view offers a retry.
        if (adapter.data.isEmpty()) {
            emptyView.showRetry()
        }
        adapter.loadMoreFail()
        refreshLayout?.setRefreshing(false)
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    val emptyView: EmptyView
        get() = emptyViewLazy.value

    val adapter: RoshamboHistoryAdapter
        get() = adapterLazy.value
}
