/*
 * Shows one paged list of bill records inside a tab and feeds it from a PagedDataLoader.
 * Factory.newInstance packs the url and a record-type code into the arguments. onCreate decodes
 * them and builds the loader only when both are usable; if it stays null, every later refresh call
 * is skipped. Loader results arrive in showData (replaces the list), appendData (adds a page) and
 * onError, while pull-to-refresh, load-more and the empty view's retry all lead back to the
 * loader. bindExtra keeps the category list that the activity's filter dialog reads.
 */
package club.dratenia.mgvoice.m_userhome.income

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_userhome.model.BeanRecord
import club.dratenia.mgvoice.m_userhome.model.CoinRecord
import club.dratenia.mgvoice.m_userhome.model.DiamondRecord
import club.dratenia.mgvoice.m_userhome.model.RecordCategory
import club.dratenia.mgvoice.m_userhome.model.RecordExtraBean
import logging.Logger
import androidx.core.os.bundleOf
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.income.BillRefreshWrapper
import app.income.FragmentLoadMoreListener

class BaseBillFragment : TabLazyFragment(), DetailPageDataView<Any> {

    var url: String? = null
    private var refreshRecyclerView: RefreshRecyclerView? = null

    @JvmField var category: List<RecordCategory>? = null
    /** The coin category the list is filtered by (the category dialog's pick); 0 until one is picked. */
    @JvmField var type = 0

    var presenter: PagedDataLoader<*>? = null

    private var emptyView: EmptyView? = null

    class Factory {
        /**
         * Encodes the record class as an int that onCreate maps back: CoinRecord gives 1,
         * DiamondRecord 2, BeanRecord 3, and any other class -1.
         */
        fun newInstance(clazz: Class<*>, url: String): BaseBillFragment {
            val fragment = BaseBillFragment()
            fragment.arguments = bundleOf("url" to url).also {
                it.putInt(
                    "type", when (clazz) {
                        CoinRecord::class.java -> {
                            1
                        }
                        DiamondRecord::class.java -> {
                            2
                        }
                        BeanRecord::class.java -> {
                            3
                        }
                        else -> -1
                    }
                )
            }
            return fragment
        }
    }

    private val adapter = BillAdapter<Any>(R.layout.item_my_bill_layout, mutableListOf())

    override fun getLayoutId(): Int = R.layout.fragment_my_bill

    override fun initViews(view: View) {
        refreshRecyclerView = view.findViewById(R.id.refresh_layout)
        refreshRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        refreshRecyclerView?.setAdapter(adapter)
        emptyView = EmptyView(view.context).apply {
            imageRes = R.drawable.ic_empty_view_bill
            titleText = getString(R.string.no_bill_record)
        }
        emptyView?.setOnRetryClickListener(object : EmptyView.RetryClickListener {
            override fun onRetryClicked(view: View?) {
                emptyView?.showLoading()
                presenter?.refresh()
            }
        })
        // The adapter shows this view while its data is empty, and it starts in the loading state
        // until the first result or error arrives.
        adapter.setEmptyView(emptyView)
        emptyView?.showLoading()
        refreshRecyclerView?.setOnRefreshListener(BillRefreshWrapper(this))
        refreshRecyclerView?.let {
            adapter.setOnLoadMoreListener(
                FragmentLoadMoreListener(this),
                it.recyclerView
            )
        }
    }

    override fun showData(data: List<Any>, hasMore: Boolean) {
        // Results that arrive after the fragment has left its activity are dropped, since there is
        // no attached screen to update.
        if (!isAdded) return
        emptyView?.empty()
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        // A false hasMore calls loadMoreEnd, which stops further load-more requests; true calls
        // loadMoreComplete so the footer can ask for the next page.
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        refreshRecyclerView?.setRefreshing(false)
    }

    override fun getExtraType(): Class<*> = RecordExtraBean::class.java

    /**
     * Only a RecordExtraBean carries categories; any other extra leaves the current category list
     * unchanged.
     */
    override fun bindExtra(extraObj: Any) {
        if (extraObj is RecordExtraBean) {
            category = extraObj.category
        }
    }

    override fun onLazyLoad() {
        presenter?.refresh()
    }

    private var extraType: Class<*>? = null
    var baseUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing type reads as 0, and the factory writes -1 for unknown classes. Both leave
            // extraType null, so no loader is built and the fragment never loads.
            val type = getInt("type")
            extraType = when (type) {
                1 -> CoinRecord::class.java
                2 -> DiamondRecord::class.java
                3 -> BeanRecord::class.java
                else -> null
            }
            url = getString("url", "")
            baseUrl = url ?: ""
            if (!url.isNullOrEmpty() && extraType != null) {
                // Both non-null assertions are covered by the check above. The class is cast to
                // Class<Any> so the loader's item type matches this view's List<Any>.
                presenter = PagedDataLoader(this@BaseBillFragment, url!!, extraType!! as Class<Any>)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        Logger.e(throwable.message)
        // Ends any pending load-more and the refresh spinner so the user can try again, then puts
        // the empty view in its retry state, whose click shows loading and refreshes.
        adapter.loadMoreComplete()
        refreshRecyclerView?.setRefreshing(false)
        emptyView?.showRetry()
    }


    // 追加分页数据
    override fun appendData(data: List<Any>, hasMore: Boolean) {
        if (!isAdded) return
        // Unlike showData, the existing rows are kept and the new page goes after them.
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

}
