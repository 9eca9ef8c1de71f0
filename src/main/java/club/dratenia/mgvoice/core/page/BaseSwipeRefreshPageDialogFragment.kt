/*
 * Dialog fragment base that shows a paged list inside a swipe-to-refresh RefreshRecyclerView,
 * which the layout must provide under refresh_layout. initViews wires the adapter, decoration,
 * empty view, refresh and load-more listeners, turns on both loading indicators and asks for the
 * first page. The loader replies through showData, appendData or onError; showData and onError
 * also stop the refresh spinner. The presenter, adapter and empty view come lazily from the
 * subclass factories.
 */
package club.dratenia.mgvoice.core.page

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyStateView
import club.dratenia.mgvoice.core.widget.EmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.room.dialog.DialogDismissListener
import app.ui.loadmore.QuickLoadMoreView
import app.chat.view.logDebug
import app.paging.BasePageItemClickListener
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.paging.RefreshLoadMoreListener

abstract class BaseSwipeRefreshPageDialogFragment<T> : BaseDialogFragment(), DetailPageDataView<T> {
    val presenter: PagedDataLoader<T> by lazy { createPresenter() }
    val adapter : BaseQuickAdapter<T, BaseViewHolder> by lazy { createAdapter() }
    val emptyView : EmptyStateView? by lazy {
        context?.let {
            EmptyView(it)
        }
    }

    /**
     * Assigned in initViews and null before then, so every use is null-safe.
     */
    var refreshRecyclerView: RefreshRecyclerView? = null

    final override fun getLiftCycleOwner(): LifecycleOwner = this

    abstract fun createPresenter(): PagedDataLoader<T>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    final override fun bindExtra(extraObj: Any) {

    }

    override fun initViews(view: View?) {
        if (view == null) {
            return
        }
        // A layout without this id fails at once with an exception instead of leaving an unwired
        // list.
        refreshRecyclerView = view.findViewById(R.id.refresh_layout)
        if (refreshRecyclerView == null) {
            throw RuntimeException("The layout must have a RefreshRecyclerView with id = refresh_layout")
        }
        configureAdapter(adapter)

        // No check for existing decorations is made here, so each call of initViews on the same
        // view adds one more.
        createItemDecoration()?.let {
            refreshRecyclerView?.addItemDecoration(it)
        }

        refreshRecyclerView?.setLayoutManager(createLayoutManager())

        refreshRecyclerView?.setAdapter(adapter)

        emptyView?.setRetryListener(object : EmptyView.RetryClickListener {
            override fun onRetryClicked(view: View?) {
                emptyView?.showLoading()
                // Retry shows both the empty view's loading state and the refresh spinner before
                // reloading.
                refreshRecyclerView?.setRefreshing(true)

                presenter.refresh()
            }
        })

        emptyView?.let {
            if (it is View) {
                adapter.setEmptyView(it as View)
            }
        }


        refreshRecyclerView?.setOnRefreshListener(DialogDismissListener(this))
        // Load-more is bound to the inner RecyclerView of the refresh layout, not to the wrapper.
        adapter.setOnLoadMoreListener(RefreshLoadMoreListener(this@BaseSwipeRefreshPageDialogFragment), refreshRecyclerView?.recyclerView)

        adapter.onItemClickListener = BasePageItemClickListener(this@BaseSwipeRefreshPageDialogFragment)

        // Both indicators are turned on before the first request; showData or onError turns the
        // spinner off again.
        emptyView?.showLoading()
        refreshRecyclerView?.setRefreshing(true)

        presenter.refresh()
    }

    open fun configureAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>) {
        adapter.setLoadMoreView(QuickLoadMoreView())
    }

    final override fun showData(data: List<T>, enableLoadMore: Boolean) {
        if (!isAdded) {
            return
        }
        emptyView?.empty()
        adapter.setNewData(data)
        adapter.setEnableLoadMore(enableLoadMore)
        if (enableLoadMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        // The spinner stops only after the adapter holds the new page and its load-more state.
        refreshRecyclerView?.setRefreshing(false)
    }

    final override fun onError(e: Throwable) {
        logDebug(e.message)
        refreshRecyclerView?.setRefreshing(false)
        // Switches the empty view to its retry state, whose listener reloads from the first page.
        emptyView?.showRetry()
    }

    final override fun onPause() {
        super.onPause()
        val refreshView = refreshRecyclerView
        // Pausing during a refresh stops the spinner; the pending request itself is not cancelled
        // here.
        if (refreshView != null && refreshView.layoutWidget.isRefreshing()) {
            refreshRecyclerView?.setRefreshing(false)
        }
    }

    final override fun appendData(data: List<T>, enableLoadMore: Boolean) {
        if (!isAdded) {
            return
        }
        // Unlike showData, this does not touch the refresh spinner or the empty view.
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
