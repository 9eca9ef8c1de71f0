/*
 * Base dialog fragment that shows a paged list from a PagedDataLoader in a RecyclerView the
 * subclass supplies. initViews wires the decoration, layout manager, adapter, empty view,
 * load-more and item-click listeners, then asks for the first page. The loader replies through
 * showData for a fresh page and appendData for later pages. The presenter, adapter and empty view
 * are built lazily by the subclass factory methods on first use, so those factories must be ready
 * by the time initViews runs.
 */
package club.dratenia.mgvoice.core.page

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.widget.EmptyStateView
import club.dratenia.mgvoice.core.widget.EmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.ui.loadmore.QuickLoadMoreView
import app.chat.view.logDebug
import app.paging.DetailPageDataView
import app.paging.PageLoadMoreListener
import app.paging.PagedDataLoader
import app.paging.SearchUserListListener

abstract class BasePageDialogFragment<T> : BaseDialogFragment(), DetailPageDataView<T> {
    val presenter: PagedDataLoader<T> by lazy { createPresenter() }
    val adapter : BaseQuickAdapter<T, BaseViewHolder> by lazy { createAdapter() }
    /**
     * Null when the fragment has no context at first access; lazy keeps that null for every later
     * access.
     */
    val emptyView: EmptyStateView? by lazy {
        context?.let {
            EmptyView(it)
        }
    }

    final override fun getLiftCycleOwner(): LifecycleOwner = this
    abstract fun findRecyclerView(): RecyclerView?

    abstract fun createPresenter(): PagedDataLoader<T>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    final override fun bindExtra(extraObj: Any) {

    }

    override fun initViews(view: View?) {
        if (null == view) {
            return
        }

        // When the subclass returns no RecyclerView, nothing is wired and no data is requested.
        findRecyclerView()?.let { recyclerView ->
            if (recyclerView.itemDecorationCount < 1) {
                val itemDecoration = createItemDecoration()
                if (null != itemDecoration) {
                    recyclerView.addItemDecoration(itemDecoration)
                }
            }
            recyclerView.layoutManager = createLayoutManager()

            // configureAdapter runs before the adapter is attached; the default installs
            // QuickLoadMoreView.
            configureAdapter(adapter)

            recyclerView.adapter = adapter

            emptyView?.setRetryListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(view: View?) {
                    emptyView?.showLoading()
                    presenter.refresh()
                }
            })

            // The empty state is attached to the adapter only when the implementation is also a
            // View.
            emptyView?.let {
                if (it is View) {
                    adapter.setEmptyView(it as View)
                }
            }

            emptyView?.showLoading()

            adapter.setOnLoadMoreListener(PageLoadMoreListener(this@BasePageDialogFragment), recyclerView)

            adapter.onItemClickListener = SearchUserListListener(this@BasePageDialogFragment)

            // The first page is requested only after every listener is set, so its result reaches
            // a fully wired adapter.
            presenter.refresh()
        }
    }

    open fun configureAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>) {
        adapter.setLoadMoreView(QuickLoadMoreView())
    }

    final override fun showData(data: List<T>, enableLoadMore: Boolean) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded) {
            return
        }
        emptyView?.empty()
        adapter.setNewData(data)
        adapter.setEnableLoadMore(enableLoadMore)
        // true ends this page and keeps load-more enabled; false tells the adapter that no pages
        // remain.
        if (enableLoadMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        onDataLoaded(data)
    }

    open fun onDataLoaded(data: List<T>) {

    }

    /**
     * Errors are only logged here; the empty view and the load-more state are left as they were.
     */
    final override fun onError(e: Throwable) {
        logDebug(e.message)
    }

    final override fun appendData(data: List<T>, enableLoadMore: Boolean) {
        if (!isAdded) {
            return
        }
        // addData appends after the current items, whereas setNewData in showData replaces them.
        adapter.addData(data)
        adapter.setEnableLoadMore(enableLoadMore)
        if (enableLoadMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    abstract fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int)
}
