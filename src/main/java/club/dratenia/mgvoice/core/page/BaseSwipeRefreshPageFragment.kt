/*
 * Tab fragment base that lists paged data in a RefreshRecyclerView with id refresh_layout and
 * waits to fetch until the tab is lazily loaded. setupViews wires the views and listeners but
 * fetches nothing; onLazyLoad then calls refreshData. Pull-to-refresh and retry also go through
 * refreshData, while reaching the end of the list calls loadMore. Results come back through
 * showData, appendData and onError, which change the adapter's own list in place and then notify
 * it.
 */
package club.dratenia.mgvoice.core.page

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.widget.EmptyStateView
import club.dratenia.mgvoice.core.widget.EmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.image.LoadMoreViewInstaller.installLoadMoreView
import logging.Logger
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.room.topic.PageItemClickListener

abstract class BaseSwipeRefreshPageFragment<T> : TabLazyFragment(), DetailPageDataView<T> {
    val presenter: PagedDataLoader<T> by lazy { createPresenter() }
    /**
     * Typed with wildcards, so the adapter's list is cast to MutableCollection<T> wherever items
     * are written.
     */
    val adapter : BaseQuickAdapter<*, *> by lazy { createAdapter() }
    /**
     * Created in setupViews through createEmptyView, which subclasses may override.
     */
    var emptyView : EmptyStateView? = null

    @JvmField var refreshRecyclerView: RefreshRecyclerView? = null

    override fun getPageName(): String? {
        return null
    }

    /**
     * Returns whatever getSelf gives, so an override of getSelf also changes the lifecycle owner.
     */
    override fun getLiftCycleOwner(): LifecycleOwner = getSelf()

    open fun getSelf(): BaseSwipeRefreshPageFragment<T> = this

    abstract fun createPresenter(): PagedDataLoader<T>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createAdapter(): BaseQuickAdapter<*, *>

    override fun bindExtra(extraObj: Any) {

    }

    override fun onLazyLoad() {
        refreshData()
    }

    /**
     * Open so that a subclass can change what onLazyLoad, pull-to-refresh and retry all run.
     */
    open fun refreshData() {
        presenter.refresh()
    }

    open fun createEmptyView(context: Context): EmptyStateView {
        return EmptyView(context)
    }

    override fun setupViews(view: View) {
        refreshRecyclerView = view.findViewById(R.id.refresh_layout)
        if (refreshRecyclerView == null) {
            throw RuntimeException("The layout must have a RefreshRecyclerView with id = refresh_layout")
        }
        refreshRecyclerView?.setLayoutManager(createLayoutManager())

        refreshRecyclerView?.setAdapter(adapter)

        // Built from the view's context during setupViews, so it exists before any result can
        // arrive.
        emptyView = createEmptyView(view.context)

        emptyView?.setRetryListener(object : EmptyView.RetryClickListener {
            override fun onRetryClicked(view: View?) {
                emptyView?.showLoading()
                refreshData()
            }
        })

        emptyView?.let {
            if (it is View) {
                adapter.setEmptyView(it as View)
            }
        }

        adapter.installLoadMoreView()

        emptyView?.showLoading()

        // Pull-to-refresh, retry and onLazyLoad all share refreshData.
        refreshRecyclerView?.setOnRefreshListener(this::refreshData)
        adapter.setOnLoadMoreListener({ loadMore() }, refreshRecyclerView?.recyclerView)
        adapter.setOnItemClickListener(PageItemClickListener(this))
    }

    open fun loadMore() {
        // Open so that a subclass can change how the next page is requested.
        presenter.load(false)
    }

    override fun showData(data: List<T>, enableLoadMore: Boolean) {
        if (!isAdded) {
            return
        }
        // After the empty view changes state, the adapter's own list is cleared and refilled in
        // place. The casts expect its items to be of type T, and notifyDataSetChanged at the end
        // redraws.
        emptyView?.empty()
        (adapter.data as MutableCollection<T>).clear()
        (adapter.data as MutableCollection<T>).addAll(data)
        if (enableLoadMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        refreshRecyclerView?.setRefreshing(false)
        // The notify comes last, after the load-more state and the spinner are updated.
        adapter.notifyDataSetChanged()
    }

    override fun onError(e: Throwable) {
        Logger.log(e.message)
        refreshRecyclerView?.setRefreshing(false)
        // An error also marks a pending load-more as failed before switching the empty view to
        // retry.
        adapter.loadMoreFail()
        emptyView?.showRetry()
    }

    override fun onPause() {
        super.onPause()
        val refreshView = refreshRecyclerView
        // Pausing during a refresh stops the spinner; the pending request itself is not cancelled
        // here.
        if (refreshView != null && refreshView.layoutWidget.isRefreshing()) {
            refreshRecyclerView?.setRefreshing(false)
        }
    }

    /**
     * Items are added to the adapter's list in place. As in showData, a notifyDataSetChanged
     * follows.
     */
    override fun appendData(data: List<T>, enableLoadMore: Boolean) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded) {
            return
        }
        (adapter.data as MutableCollection<T>).addAll(data)
        if (enableLoadMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        adapter.notifyDataSetChanged()
    }

    abstract fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int)
}
