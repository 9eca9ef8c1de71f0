/*
 * Shows a user's goods in a four-column grid that can be pulled to refresh. The fragment
 * arguments, read lazily through suppliers, give the user id, nickname, page size, refresh flag, a
 * preloaded list and the adapter. initView shows the preloaded list trimmed to the page size, or
 * calls fetchAll when that list is empty. A renew click on the user's own page opens a confirm
 * dialog whose listener gets the fragment, adapter, position and item. After a purchase,
 * doBuyGoods records stats, sends the dress-up request and calls fetchAll again, which replaces
 * the adapter data and shows the empty or error state in the LoadingLayout.
 */
package club.dratenia.mgvoice.m_userhome.user.vehicle

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import app.api.getUserVehicleListSuspend
import app.argument.ArgumentSupplier
import app.argument.NicknameSupplier
import app.argument.PageSizeSupplier
import app.argument.RefreshingSupplier
import app.argument.UserIdSupplier
import app.argument.VehicleAdapterSupplier
import app.chat.view.logDebug
import app.chat.view.millisToDays
import app.chat.view.secondsToDays
import app.chat.view.setGone
import app.chat.view.showView
import app.common.withHttpResultContext
import eventbus.EventBus
import app.image.StringFormatter
import app.binding2.ImagePipelineInitializer
import app.net.dressUpSuspend
import app.roomlock.BundleUtils
import app.util3.ResIdToastRunnableTwo

import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 房间系统界面, 座驾等
 */
class RoomVehicleFragment : BaseFragment(),
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Both stay null until initView runs, so later accesses use safe calls.
     */
    private var recyclerView: RefreshRecyclerView? = null
    private var loadingLayout: LoadingLayout? = null
    /**
     * Each argument is resolved once, on first read; NONE mode takes no lock.
     */
    private val nicknameFlow by lazy(LazyThreadSafetyMode.NONE, NicknameSupplier())
    private val userIdFlow by lazy(LazyThreadSafetyMode.NONE, UserIdSupplier(this))
    private val pageSizeFlow by lazy(LazyThreadSafetyMode.NONE, PageSizeSupplier(this))
    private val refreshingFlow by lazy(LazyThreadSafetyMode.NONE, RefreshingSupplier(this))
    @Suppress("UNCHECKED_CAST")
    private val vehicleListFlow by lazy(LazyThreadSafetyMode.NONE) { ArgumentSupplier(this, 0).invoke() as List<club.dratenia.mgvoice.core.model.StoreGoodsDetail> }
    private val vehicleAdapterLazy by lazy(LazyThreadSafetyMode.NONE, VehicleAdapterSupplier(0))

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_user_home_vehicle
    }

    override fun initView(v: View) {
        recyclerView = v.findViewById(R.id.recv_recyclerview)
        recyclerView?.setAdapter(vehicleAdapter)
        recyclerView?.setLayoutManager(GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With items, each cell takes 1 of the 4 columns; with no data, the empty-view
                    // row spans all 4.
                    return if (vehicleAdapter.data.size > 0) 1 else 4
                }
            }
        })
        // The LoadingLayout is built in code, hidden until a fetch result arrives, and retries
        // fetchAll when tapped.
        loadingLayout = LoadingLayout(v.context)
        loadingLayout?.onLoadingClickListener = (object : LoadingLayout.OnLoadingClickListener {
            override fun onClick() {
                fetchAll()
            }
        })
        loadingLayout?.hide()
        vehicleAdapter.emptyView = loadingLayout
        vehicleAdapter.onItemChildClickListener = this
        recyclerView?.setRefreshEnable(refreshingFlow)
        recyclerView?.setOnRefreshListener { fetchAll() }
        if (vehicleListFlow.isNotEmpty()) {
            vehicleListFlow.run {
                // For example, 25 preloaded items with page size 20 show the first 20, while 5
                // items are shown as they are; coerceAtMost keeps the end index within size.
                if (size < pageSizeFlow) {
                    vehicleAdapter.setNewData(this)
                } else {
                    vehicleAdapter.setNewData(this.subList(0, pageSizeFlow.coerceAtMost(size)))
                }
            }
        } else {
            fetchAll()
        }
    }

    private fun fetchAll() {
        // launchWhenCreated holds the block until the lifecycle reaches at least CREATED.
        lifecycleScope.launchWhenCreated {
            val userIdArgument = userIdFlow
            val result = withHttpResultContext {
                getUserVehicleListSuspend(userIdArgument)
            }
            // The refresh spinner stops whether the request succeeded or not.
            recyclerView?.setRefreshing(false)
            if (result.isSuccessFulAndDataNotNull()) {
                val objects = result.data?.objects!!
                // Trimmed the same way as in initView: 30 objects with page size 12 show the first
                // 12.
                val subList = objects.subList(0, pageSizeFlow.coerceAtMost(objects.size))
                vehicleAdapter.data.clear()
                vehicleAdapter.setNewData(subList)
                // An empty page switches the empty view to its empty state.
                if (vehicleAdapter.data.isEmpty()) {
                    loadingLayout?.showEmpty()
                }
            } else {
                result.errMsg?.also(::logDebug)
                // On failure, items already shown stay in place, and the error state appears only
                // when nothing is listed.
                if (vehicleAdapter.data.isEmpty()) {
                    loadingLayout?.showError(result.errMsg)
                }
            }
        }
    }

    private val vehicleAdapter: RoomVehicleDetailAdapter
        get() = vehicleAdapterLazy as RoomVehicleDetailAdapter

    /**
     * 点击购买(座驾, 头饰等)按钮
     * 此时(我的动态)界面是 其他人
     * 如果 是 自已 动态界面, 才可以购买
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int,
    ) {
        if (adapter == null || view == null) return
        when (view.id) {
            R.id.btn_goods_renew -> {
                // Only the user's own page allows buying; any other user id ignores the click.
                if (userIdFlow != UserCenterManager.getId()) return
                val goodsDetailAdapter = adapter as? RoomVehicleDetailAdapter ?: return
                val storeGoodsDetail =
                    goodsDetailAdapter.getItem(position - goodsDetailAdapter.headerLayoutCount)
                if (storeGoodsDetail == null) return
                val title: String? = storeGoodsDetail.title
                val countDownMillisToDays: Long =
                    (storeGoodsDetail.skuInfo?.duration ?: 0L).secondsToDays()
                val buyCoinOrBeans: String? = storeGoodsDetail.buyCoinOrBeans
                val nickname = nicknameFlow
                // The template arguments are passed in this order: price, title, nickname, days.
                val format: String = StringFormatter.formatUS(
                    R.string.buy_not_own_normal_goods_comfirm_hint,
                    buyCoinOrBeans,
                    title,
                    nickname,
                    countDownMillisToDays
                )

                ConfirmDialog().apply {
                    arguments = BundleUtils.createBundle("title", "", "message", format)
                    arguments!!.putBoolean("more_lines", true)
                    listener = BuyGoodsConfirmListener(
                        this@RoomVehicleFragment, goodsDetailAdapter, position, storeGoodsDetail
                    )
                }.show(activity)
            }
        }
    }

    class RoomVehicleDetailAdapter : BaseTorririxQuickAdapter<StoreGoodsDetail, BaseViewHolder> {
        /**
         * The no-argument constructor always throws, so working instances come only from the
         * layout-and-data constructor.
         */
        constructor() : super(0) {
            throw NullPointerException()
        }

        constructor(layoutResId: Int, data: MutableList<StoreGoodsDetail>) : super(
            layoutResId, data
        )

        override fun convert(helper: BaseViewHolder, item: StoreGoodsDetail?) {
            // A null item leaves the row unbound.
            val goodsDetail = item as StoreGoodsDetail? ?: return
            val format = StringFormatter.formatUS(
                R.string.days_fmt, goodsDetail.ownGoodsLeftMillis.millisToDays()
            )
            helper.setText(R.id.tv_goods_title, goodsDetail.title)
            val btnGoodsCountDown =
                helper.getView<DrawableButton>(R.id.btn_goods_count_down)
            // Items needing renewal show the renew button and register it for child clicks, which
            // routes taps to onItemChildClick; other items show the days left instead.
            if (goodsDetail.isNeedRenewal) {
                helper.getView<View>(R.id.btn_goods_renew).showView()
                btnGoodsCountDown.setGone()
                helper.addOnClickListener(R.id.btn_goods_renew)
            } else {
                helper.getView<View>(R.id.btn_goods_renew).setGone()
                btnGoodsCountDown.showView()
                btnGoodsCountDown.text = format
            }
            val imageView = helper.getView<View>(R.id.iv_goods_list_vehicle).showView()!!
            // A null sample URL is passed as an empty string, and a failed image falls back to
            // center crop.
            val request = ImagePipelineInitializer.createViewUrlRequest(imageView, goodsDetail.samplePicUrl ?: "")
            request.failureScaleType = ImageView.ScaleType.CENTER_CROP
            request.setSize(imageView.width, imageView.height)
            request.load()
        }
    }

    companion object {
        /**
         * 购买成功后的处理: 统计, 请求并刷新列表
         */
        suspend fun doBuyGoods(
            fragment: RoomVehicleFragment,
            goodsDetail: StoreGoodsDetail,
        ) {
            /**
             * 有可能用户的皮蛋和豆子总数已改变, 通知一下用户数据变更
             */
            EventBus.post("tag_user_info_need_update")

            // The stat is sent only when skuInfo is present; inside run, goodsId and price are
            // read from skuInfo as the receiver.
            goodsDetail.skuInfo?.run {
                val goodsTypeValue: String? = goodsDetail.categoryType
                val bundleValue = hashMapOf<String, Any?>(
                    "torririx_goodsName_var" to goodsTypeValue,
                    "torririx_goodsId_var" to goodsId.toString(),
                    "torririx_coinNum_var" to price.toDouble()
                )
                SalamStatManager.getInstance().statEvent("torririx_buyGoods", bundleValue)
            }
            val goodsId: Int = goodsDetail.goodsId
            // Dress-up uses the goods id of the detail item rather than the SKU's.
            val result = withHttpResultContext { dressUpSuspend(goodsId) }
            // This closes the loading shown by buyGoodsCoroutine, whatever the dress-up result.
            fragment.hideLoading()
            if (result.successFul) {
                /**
                 * 更新账号数据: 皮蛋和豆子改变
                 */
                goodsDetail.buySuccessAndUpdateAccount()
                app.image.EventBus.post(ResIdToastRunnableTwo(R.string.goods_buy_succeed))
                // Refetching replaces the adapter data, so the renew and days-left state of the
                // bought item comes from the server.
                fragment.fetchAll()
            } else {
                result.errMsg?.also(::logDebug)
            }
        }
    }
}
