/*
 * Shows one store category's goods in a list, lets the user select one row at a time, and starts
 * buy, ask-a-friend and gift flows from a row's buttons. onViewCreated builds the adapter over
 * goodsList, puts up a loading view, registers with SignManager for the view's lifetime and starts
 * the first fetch. fetchGoodsList loads the category, marks the remembered selected row again and
 * diffs the result into the adapter. A buy button opens a ConfirmDialog whose listener runs the
 * purchase through buyGoods, which ends by reloading the list. Ask and give open a friend picker
 * for a result, and onActivityResult then acts on clickedGoods, which onItemChildClick stored.
 */
package club.dratenia.mgvoice.store.list

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import androidx.core.os.bundleOf
import app.common.resource.ResourceHelper
import app.image.EventBus as UiThread
import app.common.context.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import gift.GoodsGiftRepo
import app.navigation.RouteNavigator
import org.parceler.Parcels
import app.about.handlers.RouteHelper
import app.util3.ResIdToastRunnableTwo
import app.game.h5.StoreStatParams
import storeapi.StoreRepo
import store.goods.MyGoodsManager
import app.store.listing.StoreGoodsBuyConfirmListener
import app.store.listing.StoreGoodsDiffCallback
import app.store.listing.fetchData
import toast.ToastUtil
import app.toast.ToastFactory
import app.common.deepLink2Uri
import app.chat.view.logDebug
import app.chat.view.millisToDays
import app.chat.view.secondsToDays

import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.model.AggrConfig
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.GoodsExtraInfo
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.sign.SignManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.store.widget.StoreRechargeView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

import kotlinx.coroutines.launch

/**
 * 集市商品的基类Fragment
 * 只是实现了商品列表的显示和交互，具体的业务逻辑由子类实现
 */
abstract class StoreBaseGoodsListFragment : BaseStatFragment(),
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
    SignManager.SignStateListener {

    /**
     * Cached "currency_type" argument; getPageName prefixes it, and onViewCreated maps "beans" to
     * recharge view type 1 and anything else to 0.
     */
    fun getCurrencyType(): String? {
        return currencyTypeLazy.value
    }

    /**
     * Created in onViewCreated, so these three stay null before then or when the category_type
     * argument is blank.
     */
    var rechargeView: StoreRechargeView? = null
    var loadingLayout: LoadingLayout? = null
    var adapter: StoreGoodsListAdapter? = null
    /**
     * Index of the one row marked selected; NO_POSITION until the first item click, and
     * fetchGoodsList marks the same index again in newly loaded data.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * When this returns null the adapter is still built and wired but never attached to a list.
     */
    abstract fun getRecyclerView(): RecyclerView?

    fun getCurrencyLabel(): String? {
        return currencyLabelLazy.value
    }

    /**
     * 记录选中的商品
     */
    var clickedGoods: StoreGoodsDetail? = null
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these must be read on one thread; each
     * argument is read on first access and cached, so later changes to arguments are not seen.
     */
    val pageTypeLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("category_type") }
    val currencyLabelLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("currency_label") }
    /**
     * Read with get(...).toString(), so any stored type works, and a missing key gives null.
     */
    val categoryIdLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.get("category_id")?.toString() }
    val currencyTypeLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("currency_type") }
    /**
     * Called after each successful fetchGoodsList with the response's extra block, which may be
     * null.
     */
    open fun onExtraInfoLoaded(extra: GoodsExtraInfo?) {
    }

    /**
     * 商品列表
     */
    val goodsList = ArrayList<StoreGoodsDetail>()

    /**
     * Called by onItemClick after the clicked row was just marked; onGoodsUnselected is the
     * matching call after a row was unmarked.
     */
    open fun onGoodsSelected(
        adapter: StoreGoodsListAdapter,
        view: View?,
        detail: StoreGoodsDetail,
        position: Int
    ) {
    }

    open fun onGoodsUnselected(
        adapter: StoreGoodsListAdapter,
        view: View?,
        detail: StoreGoodsDetail,
        position: Int
    ) {
    }

    /**
     * Runs last in onItemClick, after selection state and both selection callbacks are done.
     */
    open fun onItemClickHook(
        adapter: StoreGoodsListAdapter,
        view: View,
        detail: StoreGoodsDetail,
        position: Int
    ) {
    }

    /**
     * Runs after the base child-click handling for every view id, but not when the row has no
     * item.
     */
    open fun onChildClickHook(
        adapter: StoreGoodsListAdapter,
        view: View,
        detail: StoreGoodsDetail,
        position: Int
    ) {
    }

    /**
     * Handles the friend pickers opened by the ask (273) and give (274) buttons; only RESULT_OK
     * with a "userId" extra goes on, and clickedGoods must still hold the item chosen before
     * navigating. The work runs in the view's lifecycle scope, so it is cancelled if the view is
     * destroyed first.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch {
                val userId = data?.getStringExtra("userId") ?: return@launch
                var result: CoroutineHttpResult<*>? = null
                var goods: StoreGoodsDetail
                if (requestCode == 273) {
                    goods = clickedGoods ?: return@launch
                    result = GoodsGiftRepo.sponsorGoods(goods.goodsId, goods.goodsSkuId, userId)
                    if (result?.successFul == true) {
                        @Suppress("UNCHECKED_CAST")
                        val stat = StoreStatParams.buildGoodsDetailParams(goods, userId) as LinkedHashMap<String, Any?>
                        SalamStatManager.getInstance().statEvent("torririx_sponsorGetGoods", stat)
                    }
                } else if (requestCode == 274) {
                    goods = clickedGoods ?: return@launch
                    result = GoodsGiftRepo.sendGoods(goods.goodsId, goods.goodsSkuId, userId)
                    if (result?.successFul == true) {
                        @Suppress("UNCHECKED_CAST")
                        val stat = StoreStatParams.buildGoodsDetailParams(goods, userId) as LinkedHashMap<String, Any?>
                        // Price string is parsed as a double and truncated, so "12.9" gives 12 and
                        // an unparseable price gives 0.
                        val price = goods.price.toDoubleOrNull()?.toInt() ?: 0
                        stat["torririx_coinNum_var"] = price
                        stat["torririx_operateType_var"] = "active"
                        SalamStatManager.getInstance().statEvent("torririx_sendGetGoods", stat)
                    }
                } else {
                    return@launch
                }
                // On success the toast depends on the request code; on failure only a
                // CustomHttpException is logged, tagged with the pay guide name for this page
                // type.
                if (result != null) {
                    if (result.successFul) {
                        if (requestCode == 273) {
                            ToastUtil.showString(R.string.send_ask_message)
                        } else {
                            ToastUtil.showString(R.string.operation_success)
                        }
                    } else {
                        val exception = result.exception
                        if (exception is CustomHttpException) {
                            exception.logError(activity, getPayGuideName())
                        }
                    }
                }
            }
        }
    }

    /**
     * clickedGoods is assigned before the null check, so a position without an item clears it.
     */
    final override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || view == null) return
        val storeAdapter = adapter as? StoreGoodsListAdapter ?: return
        val cur = storeAdapter.getItem(position) as? StoreGoodsDetail
        clickedGoods = cur
        if (cur == null) return
        when (view.id) {
            R.id.btn_good_buy, R.id.btn_good_buy_sign, R.id.full_btn -> {
                when (cur.skuUseType) {
                    // Sign-in items only show a toast when already signed today; otherwise this
                    // branch does nothing.
                    4 -> {
                        // 签到商品
                        if (cur.isTodaySign) {
                            ToastFactory.makeToast(
                                AppContextHolder.context,
                                ResourceHelper.getString(R.string.sign_already),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Items of this use type open their button's deeplink through ARouter when it
                    // is present, without a confirmation dialog.
                    8192 -> {
                        // 跳转商品的deeplink
                        cur.extra?.deeplinkBtn?.deeplink?.let {
                            ARouter
                                .getInstance()
                                .build(it.deepLink2Uri())
                                .navigation(activity)
                        }
                    }

                    else -> {
                        val name = cur.title
                        // Duration is in seconds while the remaining time below is in
                        // milliseconds, so each uses its own day conversion.
                        val days = cur.duration.secondsToDays()
                        // Picks the confirmation text; for example a non-forever item with isOwn
                        // false but expireTo 5 skips the first branch and still gets the owned
                        // normal text from the last branch, while expireTo 0 gives the not-owned
                        // text with the duration in days.
                        val confirmContent = when {
                            // The isOwn() check skips forever items, so an owned forever item gets
                            // the forever "owned" hint.
                            !cur.isForeverGoods && cur.isOwn -> {
                                // 已拥有
                                val daysLeft = cur.ownGoodsLeftMillis.millisToDays()
                                ResourceHelper.getString(
                                    R.string.buy_owned_normal_goods_comfirm_hint,
                                    cur.buyCoinOrBeans,
                                    name,
                                    getCurrencyLabel(),
                                    days,
                                    getCurrencyLabel(),
                                    daysLeft
                                )
                            }

                            cur.isForeverGoods -> {
                                // 永久
                                if (cur.expireTo > 0) {
                                    // 已拥有
                                    val daysLeft = cur.ownGoodsLeftMillis.millisToDays()
                                    ResourceHelper.getString(
                                        R.string.buy_owned_forever_goods_comfirm_hint,
                                        cur.buyCoinOrBeans,
                                        name,
                                        getCurrencyLabel(),
                                        getCurrencyLabel(),
                                        daysLeft
                                    )
                                } else {
                                    // 未拥有
                                    ResourceHelper.getString(
                                        R.string.buy_not_own_forever_goods_comfirm_hint,
                                        cur.buyCoinOrBeans,
                                        name,
                                        getCurrencyLabel()
                                    )
                                }
                            }

                            else -> {
                                // 非永久
                                if (cur.expireTo > 0) {
                                    // 已拥有
                                    val daysLeft = cur.ownGoodsLeftMillis.millisToDays()
                                    ResourceHelper.getString(
                                        R.string.buy_owned_normal_goods_comfirm_hint,
                                        cur.buyCoinOrBeans,
                                        name,
                                        getCurrencyLabel(),
                                        days,
                                        getCurrencyLabel(),
                                        daysLeft
                                    )
                                } else {
                                    // 未拥有
                                    ResourceHelper.getString(
                                        R.string.buy_not_own_normal_goods_comfirm_hint,
                                        cur.buyCoinOrBeans,
                                        name,
                                        getCurrencyLabel(),
                                        days
                                    )
                                }
                            }
                        }
                        // Empty title with the long "more_lines" message; the listener gets this
                        // fragment, the adapter, the row position and the item so it can carry out
                        // the purchase.
                        val dialog = ConfirmDialog()
                        val args = bundleOf("title" to "", "message" to confirmContent)
                        args.putBoolean("more_lines", true)
                        dialog.arguments = args
                        dialog.listener = StoreGoodsBuyConfirmListener(this, storeAdapter, position, cur)
                        dialog.show(activity)
                    }
                }
                cur.isListSign
            }

            // Request code 273 must match the ask branch in onActivityResult; the item travels to
            // the picker wrapped by Parceler.
            R.id.btn_good_ask -> {
                // 向好友索要
                RouteNavigator.navigateForResult(RouteHelper.buildPostcard("/me/search/friend")
                    .withParcelable("goods", Parcels.wrap(cur)), this, 273)
            }

            // Request code 274 matches the send branch in onActivityResult.
            R.id.btn_good_give -> {
                // 主动给好友送
                RouteNavigator.navigateForResult(RouteHelper.buildPostcard("/me/search/follow_or_fan")
                    .withParcelable("goods", Parcels.wrap(cur)), this, 274)
            }
        }
        onChildClickHook(storeAdapter, view, cur, position)
    }

    /**
     * Toggles the clicked row and keeps at most one row marked: with row 2 selected, clicking 5
     * marks 5, unmarks 2 and stores 5; clicking 5 again unmarks it, keeps selectedPosition at 5
     * and calls onGoodsUnselected. The payload list lets the adapter redraw only part of a row.
     */
    final override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || view == null) return
        val storeAdapter = adapter as? StoreGoodsListAdapter ?: return
        val cur = storeAdapter.getItem(position) as? StoreGoodsDetail ?: return
        val payload = 17
        if (cur.isSelected) {
            cur.unselectedMark()
        } else {
            cur.selectedMark()
        }
        storeAdapter.notifyItemChanged(position, listOf(payload))
        if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition != position) {
            // If the old index no longer holds an item the cast gives null and only the refresh
            // runs.
            val selectedGoods: StoreGoodsDetail? = storeAdapter.getItem(selectedPosition) as? StoreGoodsDetail
            selectedGoods?.unselectedMark()
            storeAdapter.notifyItemChanged(selectedPosition, listOf(payload))
        }
        selectedPosition = position
        if (cur.isSelected) {
            onGoodsSelected(storeAdapter, view, cur, selectedPosition)
        } else {
            onGoodsUnselected(storeAdapter, view, cur, selectedPosition)
        }
        onItemClickHook(storeAdapter, view, cur, position)
    }

    /**
     * Only when the view exists, marks every loaded item as signed today and redraws the whole
     * list.
     */
    final override fun resetAnimation() {
        if (view != null) {
            for (goods in goodsList) {
                goods.isTodaySign = true
            }
            adapter?.notifyDataSetChanged()
        }
    }

    final override fun updateConfig(cfg: AggrConfig) {

    }

    /**
     * Stat page name is the currency type plus a page suffix; a null currency type becomes the
     * text "null" in front, and "beauty_id" or any other type gives "unknown".
     */
    final override fun getPageName(): String {
        return when (pageTypeLazy.value) {
            "room_lock" -> getCurrencyType() + "BuyRoomLockPage"
            "enter_effect" -> getCurrencyType() + "EnterEffPage"
            "avatar_box" -> getCurrencyType() + "HeadFramePage"
            "vehicle" -> getCurrencyType() + "VehiclePage"
            "room_theme" -> getCurrencyType() + "ChatSubPage"
            "chat_box" -> getCurrencyType() + "ChatFramePage"
            else -> "unknown"
        }
    }

    /**
     * Used as the tag when a failed gift request logs its CustomHttpException.
     */
    fun getPayGuideName(): String {
        return when (pageTypeLazy.value) {
            "beauty_id" -> "beautifulIdPayGuide"
            "room_lock" -> "roomLockPayGuide"
            "enter_effect" -> "enterEffPayGuide"
            "avatar_box" -> "headFramePayGuide"
            "vehicle" -> "vehiclePayGuide"
            "room_theme" -> "chatSubPayGuide"
            "chat_box" -> "chatFramePayGuide"
            else -> "unknown"
        }
    }

    /**
     * A blank category_type returns before any setup, leaving adapter, loadingLayout and
     * rechargeView null and nothing fetched.
     */
    override fun onViewCreated(view: View) {
        if (pageTypeLazy.value.isNullOrBlank()) {
            return
        }
        adapter = StoreGoodsListAdapter(goodsList)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        adapter?.let {
            getRecyclerView()?.adapter = it
        }
        // The loading layout is the adapter's empty view, so it shows while goodsList is empty;
        // tapping it starts another fetch.
        loadingLayout = LoadingLayout(view.context)
        loadingLayout?.onLoadingClickListener = (object : LoadingLayout.OnLoadingClickListener {
            override fun onClick() {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    fetchData()
                }
            }
        })
        loadingLayout?.showProgress()
        adapter?.emptyView = loadingLayout
        // A lifecycle observer added after creation still receives the catch-up onCreate, so the
        // sign listener is registered now and removed when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                SignManager.addListener(this@StoreBaseGoodsListFragment)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                SignManager.listeners.remove(this@StoreBaseGoodsListFragment)
            }
        })
        rechargeView = view.findViewById(R.id.rl_balance_coin_toolbar)
        rechargeView?.showType = if (getCurrencyType() == "beans") 1 else 0
        rechargeView?.updateBalanceDisplay()
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            fetchData()
        }
    }

    /**
     * Reload step run at the end of buyGoods; subclasses can replace it, and the default reloads
     * through fetchGoodsList.
     */
    open suspend fun loadGoodsList(adapter: StoreGoodsListAdapter, detail: StoreGoodsDetail) {
        fetchGoodsList(this, adapter, detail)
    }

    companion object {

        /**
         * 获取商品的信息
         */
        @JvmStatic
        suspend fun fetchGoodsList(
            fragment: StoreBaseGoodsListFragment,
            adapter: StoreGoodsListAdapter,
            storeGoodsDetail: StoreGoodsDetail
        ) {
            // Requests the list by the given item's category id and type and the fragment's
            // currency type.
            val categoryId = storeGoodsDetail.categoryId
            val result = StoreRepo.goodsList(
                categoryId,
                storeGoodsDetail.categoryType,
                fragment.getCurrencyType()
            )
            // Loading is hidden before the result is checked, so it goes away on failure too; a
            // failure shows its message only when non-empty and leaves the list as it was.
            fragment.hideLoading()
            if (!result.isSuccessFulAndDataNotNull()) {
                val msg = result.errMsg
                if (!msg.isNullOrEmpty()) {
                    ToastFactory.makeToast(
                        AppContextHolder.context,
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            val listBeanResponse = result.data
            val objects = listBeanResponse?.objects!!
            // Marks the remembered index in the fresh list only when it is in range; with index 3
            // and three new items nothing is marked.
            if (fragment.selectedPosition >= 0 && fragment.selectedPosition < objects.size) {
                objects[fragment.selectedPosition].selectedMark()
            }

            // Diffs the new objects against the adapter's current data, so only changed rows are
            // redrawn while the adapter takes the new list.
            val diffCallback = StoreGoodsDiffCallback(objects)
            @Suppress("UNCHECKED_CAST")
            diffCallback.setOldList(adapter.data as List<StoreGoodsDetail>)
            @Suppress("UNCHECKED_CAST")
            adapter.setNewDiffData(diffCallback as BaseQuickDiffCallback<Any>)

            val extra: GoodsExtraInfo? = result.data?.extra
            fragment.onExtraInfoLoaded(extra)
        }

        @JvmStatic
        suspend fun buyGoods(
            fragment: StoreBaseGoodsListFragment,
            adapter: StoreGoodsListAdapter,
            storeGoodsDetail: StoreGoodsDetail
        ) {
            // The purchase stat is sent first, before any request, with the currency taken from
            // isUseBean.
            val statFun: (isUseBean: Boolean) -> Unit = {
                val categoryType = storeGoodsDetail.categoryType
                val map = hashMapOf<String?, Any?>(
                    "torririx_goodsName_var" to categoryType,
                    "torririx_goodsId_var" to storeGoodsDetail.goodsId.toString(),
                    "torririx_coinNum_var" to storeGoodsDetail.price.toDouble(),
                    "torririx_currencyType_var" to if (it) "bean" else "coin"
                )
                SalamStatManager
                    .getInstance()
                    .statEvent("torririx_buyGoods", map)
            }
            statFun(storeGoodsDetail.isUseBean)
            val myGoods =
                MyGoodsManager.goodsByCategory(storeGoodsDetail.categoryType)
            // Local owned-goods state is updated, and relayed for the category only when buy
            // returns true.
            if (myGoods != null && myGoods.buy(storeGoodsDetail)) {
                MyGoodsManager.relayByCategory(storeGoodsDetail.categoryType)
            }
            MyGoodsManager.findGoodsDetail(
                storeGoodsDetail.goodsId,
                storeGoodsDetail.categoryType
            )

            // If dress-up fails, loading is hidden, the error is logged and the list is not
            // reloaded.
            val result =
                StoreRepo.dressUpGoods(storeGoodsDetail.goodsId)
            if (!result.successFul) {
                fragment.hideLoading()
                logDebug(result.errMsg)
                return
            }
            MyGoodsManager.dressUpGoods(
                storeGoodsDetail.goodsId,
                storeGoodsDetail.categoryType
            )
            // After a successful dress-up the account is updated and a success toast is posted,
            // except for room locks; the list reload then hides loading.
            storeGoodsDetail.buySuccessAndUpdateAccount()
            if (storeGoodsDetail.categoryType != "room_lock") {
                UiThread.post(ResIdToastRunnableTwo(R.string.goods_buy_succeed))
            }

            fragment.loadGoodsList(adapter, storeGoodsDetail)
        }
    }

    final override fun isFamilyRankPage(): Boolean {
        return true
    }

    final override fun isChatFansPage(): Boolean {
        return true
    }
}
