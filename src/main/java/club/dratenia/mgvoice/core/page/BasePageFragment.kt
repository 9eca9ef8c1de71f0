/*
 * Drives a paged list screen: subclasses supply a DataPresenter, a BaseQuickAdapter, a
 * RecyclerView and a layout manager, and onViewCreated wires them together with an optional
 * placeholder that starts in its loading state. A refresh calls presenter.reload() and scrolling
 * to the list end calls presenter.load(false). The presenter answers through setData, appendData
 * or onLoadError, which fill the adapter, say whether more pages remain and update the
 * placeholder.
 */
package club.dratenia.mgvoice.core.page

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.widget.EmptyView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import club.dratenia.mgvoice.common.empty.EmptyPlaceholder
import club.dratenia.mgvoice.common.page.DataPresenter
import club.dratenia.mgvoice.common.page.ListPageView
import club.dratenia.mgvoice.widget.loadmore.LoadMoreView
import club.dratenia.mgvoice.report.ErrorReporter
import club.dratenia.mgvoice.util.LoggedException
import club.dratenia.mgvoice.util.ViewUtils

/**
 * @Description:    基本的页面 Fragment
 */
abstract class BasePageFragment<T> : TabLazyFragment(), ListPageView<T> {

    /**
     * Built on first use, which is a refresh or a next-page load, so createPresenter runs no
     * earlier than that.
     */
    private val presenter by lazy {
        createPresenter()
    }

    /**
     * First touched in onViewCreated by initLoadMoreView, so createAdapter must be able to run by
     * then; the same instance then receives every page.
     */
    private val adapter by lazy {
        createAdapter()
    }

    var emptyLayout: EmptyPlaceholder? = null

    override val liftCycleOwner: BasePageFragment<T>
        get() = this

    abstract fun createPresenter(): DataPresenter<T>

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    abstract val recyclerView: RecyclerView

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun getPageName(): String? = null

    override fun onExtraLoaded(extraObj: Any) {
        // do nothing
    }

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    override fun onViewCreated(view: View) {
        // config recyclerView
        recyclerView.layoutManager = createLayoutManager()
        initLoadMoreView(adapter)

        createItemDecoration()?.apply {
            recyclerView.addItemDecoration(this)
        }

        // Reaching the list end asks the presenter for the next page, until a result calls
        // loadMoreEnd.
        adapter.setOnLoadMoreListener({ loadNextPage() }, recyclerView)
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        recyclerView.adapter = adapter

        // createEmptyView may return null, so the retry hook is set through a safe call and
        // emptyLayout then stays null; the placeholder becomes the adapter's empty view only when
        // it is also a View. A retry shows loading again and reloads.
        createEmptyView(view.context).apply {
            this?.setOnRetryListener(object : EmptyView.OnRetryListener {
                override fun onRetry(v: View) {
                    emptyLayout?.showLoading()
                    refresh()
                }
            })
            emptyLayout = this
            (emptyLayout as? View)?.let {
                adapter.setEmptyView(it)
            }
        }
        // The placeholder stays in loading until setData calls empty() or onLoadError calls
        // showError().
        emptyLayout?.showLoading()
    }

    open fun createEmptyView(context: Context): EmptyPlaceholder? = null

    abstract fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int)

    /**
     * A null or blank message is neither toasted in debug builds nor reported otherwise, but the
     * placeholder still shows its error state.
     */
    override fun onLoadError(throwable: Throwable) {
        throwable.message?.apply {
            if (isNotBlank()) {
                if (ViewUtils.isDebugBuild()) {
                    ToastUtils.showShort(this)
                } else {
                    ErrorReporter.report(LoggedException(this))
                }
            }
        }
        emptyLayout?.showError()
    }

    // 重新加载
    final override fun onRetry() {
        refresh()
    }

    open fun refresh() {
        presenter.reload()
    }

    final override fun setData(data: List<T>, hasMore: Boolean) {
        // Results arriving after the fragment is no longer added are dropped, and onDataSet is not
        // called for them.
        if (!isAdded) {
            return
        }
        emptyLayout?.empty()
        adapter.setNewData(data)
        // True keeps load-more open for the next scroll to the end; false marks the list as
        // finished.
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        onDataSet(data)
    }

    /**
     * call when data set or refresh
     */
    open fun onDataSet(data: List<T>) {
        // do nothing
    }

    final override fun appendData(data: List<T>, hasMore: Boolean) {
        if (!isAdded) {
            return
        }
        adapter.addData(data)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        onDataAppended(data)
    }

    /**
     * call when data is appended
     */
    open fun onDataAppended(data: List<T>) {
        // do nothing
    }

    private fun loadNextPage() {
        presenter.load(false)
    }

    private fun initLoadMoreView(mAdapter: BaseQuickAdapter<T, BaseViewHolder>) {
        mAdapter.setLoadMoreView(LoadMoreView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
