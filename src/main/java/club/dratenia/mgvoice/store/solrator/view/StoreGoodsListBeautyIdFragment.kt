/*
 * Shows a paged two-column grid of beauty IDs for one template, with single selection and purchase
 * confirmation. PagedDataLoader queries "/store/beauty_id/list" and reports back through
 * PageDataView: showData replaces the list after a refresh, appendData adds later pages and
 * onError ends loading. Tapping a row toggles its selection, and selectedPosition lets the
 * previous pick be cleared. Only selection payloads are sent, so only backgrounds redraw. The buy
 * button compares the row's price with the host activity's ratio. If the price is higher it shows
 * a recharge prompt; otherwise it shows a purchase confirmation whose listener receives the
 * adapter, position and item.
 */
package club.dratenia.mgvoice.store.solrator.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.solrator.BeautyIdAdapterFactory
import app.solrator.BeautyIdArgSupplier
import app.solrator.BeautyIdCallback
import app.solrator.BeautyIdConfirmListener
import app.solrator.BeautyIdLazyProvider
import app.solrator.BeautyIdLoadMoreListener
import app.solrator.PayGuideRechargeDialogConfirm
import app.solrator.ViewSupplier
import app.roomlock.BundleUtils
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsListBeautyIdAdapter
import club.dratenia.mgvoice.store.solrator.adapter.UPDATE_TYPE_SELECT_EVENT
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdListModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.image.LoadMoreViewInstaller
import app.image.StringFormatter
import decoration.GridSpacingItemDecoration
import app.paging.PageDataView
import app.paging.PagedDataLoader
import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper
import app.common.resource.ResourceHelper
import app.clicks2.RatioSource
import toast.ToastUtil
import club.dratenia.mgvoice.core.widget.EmptyView

class StoreGoodsListBeautyIdFragment :
    BaseFragment(),
    PageDataView<BeautyIdListModel>,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private val templateIdLazy = lazy(LazyThreadSafetyMode.NONE, BeautyIdArgSupplier(this, 0))
    /**
     * Stays null until initView runs, which is why every use is a safe call.
     */
    private var refreshRecyclerView: RefreshRecyclerView? = null
    /**
     * -1 means no row is selected. showData resets it because replaced data invalidates old
     * positions.
     */
    private var selectedPosition = -1

    private val contextLazy = lazy(LazyThreadSafetyMode.NONE, BeautyIdLazyProvider(this, 0))

    /**
     * The loader reports results to this fragment and uses getLiftCycleOwner for its lifecycle.
     */
    val beautyIdListLoader =
        PagedDataLoader<BeautyIdListModel>(this, "/store/beauty_id/list", BeautyIdListModel::class.java)

    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE, BeautyIdAdapterFactory())

    private val emptyViewLazy = lazy(LazyThreadSafetyMode.NONE) { ViewSupplier(this, 0).invoke() as EmptyView }

    /**
     * The fragment itself is the lifecycle owner the loader binds to.
     */
    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_goods_list_room_beauty_id
    }

    override fun initView(rootView: View) {
        refreshRecyclerView = rootView.findViewById(R.id.refresh_layout)
        refreshRecyclerView?.recyclerView?.layoutManager = GridLayoutManagerWrapper(context, 2)
        refreshRecyclerView?.let {
            // The span count of 2 must match the GridLayoutManagerWrapper's two columns, or the
            // spacing would be computed for the wrong column.
            val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15)
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacing,
                    spacing,
                    true,
                    false
                )
            )
        }
        // This first read of goodsAdapter creates the adapter.
        refreshRecyclerView?.recyclerView?.adapter = goodsAdapter
        emptyViewLazy.value.imageRes = R.drawable.ic_empty_view_common
        emptyViewLazy.value.titleText = getString(R.string.nothing_here)
        // The empty view starts in its loading state. showData switches it to empty() on an empty
        // result, and onError switches it too.
        emptyViewLazy.value.showLoading()
        goodsAdapter.emptyView = emptyViewLazy.value
        goodsAdapter.setOnItemClickListener(this)
        goodsAdapter.setOnItemChildClickListener(this)
        // with() brings LoadMoreViewInstaller's extension function into scope for the adapter.
        with(LoadMoreViewInstaller) { goodsAdapter.installLoadMoreView() }
        refreshRecyclerView?.recyclerView?.run {
            goodsAdapter.setOnLoadMoreListener(BeautyIdLoadMoreListener(this@StoreGoodsListBeautyIdFragment), this)
        }
        refreshRecyclerView?.setOnRefreshListener(BeautyIdCallback(this))
        requestData()
    }

    /**
     * hasMore decides whether load-more stays armed with loadMoreComplete or is closed with
     * loadMoreEnd. Every result also ends the pull-to-refresh spinner.
     */
    override fun showData(dataList: List<BeautyIdListModel>, hasMore: Boolean) {
        goodsAdapter.setNewData(dataList)
        if (hasMore) {
            goodsAdapter.loadMoreComplete()
        } else {
            goodsAdapter.loadMoreEnd()
        }
        if (dataList.size == 0) {
            emptyViewLazy.value.empty()
        }
        refreshRecyclerView?.setRefreshing(false)
        selectedPosition = -1
    }

    /**
     * If the template id is present, it is sent as a string, so id 5 gives {"template_id": "5"}.
     * If it is null, whatever query the loader already holds is kept. refresh restarts paging, and
     * its result arrives in showData.
     */
    fun requestData() {
        templateIdLazy.value?.also {
            beautyIdListLoader.query = hashMapOf("template_id" to it.toString())
        }
        beautyIdListLoader.refresh()
    }

    val goodsAdapter: StoreGoodsListBeautyIdAdapter
        get() = adapterLazy.value

    /**
     * The toast appears only when the error has a message. The empty view shows only while the
     * adapter has no rows, so after a failed page load the rows already loaded stay visible.
     */
    override fun onError(e: Throwable) {
        e.message?.also {
            ToastUtil.show(it)
        }
        goodsAdapter.loadMoreFail()
        emptyViewLazy.value.empty()
        refreshRecyclerView?.setRefreshing(false)
    }

    /**
     * Only taps on btn_good_buy do anything. The item is looked up by the position the adapter
     * reports.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || view == null) return
        val itemData = (adapter as? StoreGoodsListBeautyIdAdapter)?.getItem(position) ?: return
        if (view.id == R.id.btn_good_buy) {
            val goodsListAdapter = adapter as StoreGoodsListBeautyIdAdapter
            val price = itemData.price
            // A host that is not a RatioSource gives 0.0, so any positive price gets the recharge
            // prompt. With a price of 50.0 and a ratio of 30.0 the recharge dialog appears; with a
            // ratio of 60.0 the purchase confirmation appears.
            if (itemData.priceDouble > (activity as? RatioSource)?.ratio ?: 0.0) {
                val msg = ResourceHelper.getStr(R.string.room_ask_to_recharge)
                val confirmDialog = ConfirmDialog().also {
                    // The title is empty and "more_lines" is set so the message can span several
                    // lines. The same arguments are used for the purchase dialog below.
                    it.arguments = BundleUtils.createBundle(
                        "title", "",
                        "message", msg
                    ).also {
                        bundle -> bundle.putBoolean("more_lines", true)
                    }
                    it.listener = PayGuideRechargeDialogConfirm()
                    it.show(activity)
                }

            } else {
                // The message is formatted with the raw price and the beauty id, and the confirm
                // listener is given everything it needs to act on this row afterwards.
                val msg = StringFormatter.format(R.string.store_goods_buys_beauty_id, price, itemData.beautyId)
                    ConfirmDialog().also {
                        it.arguments = BundleUtils.createBundle(
                            "title", "",
                            "message", msg
                        ).also {
                                bundle -> bundle.putBoolean("more_lines", true)
                        }
                        it.listener = BeautyIdConfirmListener(this, goodsListAdapter, position, itemData)
                        it.show(activity)
                    }
            }
        }
    }

    /**
     * Toggles the tapped row, then unmarks the row previously tracked. For example, if row 2 is
     * selected and the user taps row 5, row 5 is marked, row 2 is unmarked and selectedPosition
     * becomes 5. Tapping row 5 again unmarks it but leaves selectedPosition at 5.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || view == null) return
        val itemData = (adapter as? StoreGoodsListBeautyIdAdapter)?.getItem(position) ?: return
        if (itemData.isSelected) {
            itemData.unselectedMark()
        }else{
            itemData.selectedMark()
        }
        val goodsListAdapter = adapter as StoreGoodsListBeautyIdAdapter
        // A selection payload makes onBindViewHolder change only the background instead of running
        // a full convert.
        goodsListAdapter.notifyItemChanged(position, mutableListOf(UPDATE_TYPE_SELECT_EVENT))
        if (selectedPosition != -1 && selectedPosition != position) {
            // getItem returns null for a position outside the data, and the safe call then skips
            // the unmark.
            goodsListAdapter.getItem(selectedPosition)?.unselectedMark()
            goodsListAdapter.notifyItemChanged(selectedPosition, mutableListOf(UPDATE_TYPE_SELECT_EVENT))
        }
        selectedPosition = position
        if (itemData.isSelected) {
        } else {
        }
    }

    /**
     * Appending leaves the positions of existing rows unchanged, so selectedPosition is kept.
     */
    override fun appendData(dataList: List<BeautyIdListModel>, hasMore: Boolean) {
        goodsAdapter.addData(dataList)
        if (hasMore) {
            goodsAdapter.loadMoreComplete()
        } else {
            goodsAdapter.loadMoreEnd()
        }
        refreshRecyclerView?.setRefreshing(false)
    }

}
