/*
 * Buys the selected beauty id for the current user and then brings local state in line with the
 * purchase. The fragment's loading indicator wraps the suspending purchase request, which is built
 * from the model's beauty id, goods id and price. On success it records a stat event, stores the
 * new beauty id, deducts the price from the cached coin balance, broadcasts the change, shows a
 * toast and reloads the fragment's data. On failure it logs the message and, for code -6, opens a
 * recharge dialog.
 */
package app.solrator

import app.chat.view.logDebug
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import eventbus.EventBus
import app.roomlock.BundleUtils
import app.image.EventBus as UiThread
import app.util3.ResIdToastRunnableTwo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsListBeautyIdAdapter
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdListModel
import store.net.suspend.BugBeautyIdContinuation

class BuyGoodsCoroutine(
    private val context: StoreGoodsListBeautyIdFragment,
    private val beautyIdReplayBean: BeautyIdListModel,
    private val beautyIdListAdapter: StoreGoodsListBeautyIdAdapter
) {

    suspend fun invokeSuspend() {
        val result: CoroutineHttpResult<Boolean>
        context.showLoading()
        // Suspends until the request result is available; the loading indicator is hidden right
        // after, before either branch runs.
        result = withHttpResultContext(
            BugBeautyIdContinuation(beautyIdReplayBean.beautyId,
                beautyIdReplayBean.goodsId, beautyIdReplayBean.price)
        )
        context.hideLoading()
        if (result.successFul) {
            SalamStatManager.getInstance().statEvent("torririx_buyGoods",
                hashMapOf(
                    Pair("torririx_goodsName_var", "beauty_id"),
                    Pair("torririx_goodsId_var", beautyIdReplayBean.alpha_desc),
                    Pair("torririx_coinNum_var", beautyIdReplayBean.price.toDouble())
                ))
            UserCenterManager.updateBeautyId(beautyIdReplayBean.beautyId)
            // The deduction happens only when both a user and a coin value exist; for example,
            // coin 500 with priceDouble 120 leaves 380.
            UserCenterManager.getUser()?.accountBean?.coin?.let {
                UserCenterManager.getUser()?.accountBean?.coin = it - beautyIdReplayBean.priceDouble
            }
            // The event carries the amount spent, not the new balance.
            EventBus.instance.post("tag_coin_balance_update", beautyIdReplayBean.priceDouble)
            UiThread.post(
                ResIdToastRunnableTwo(
                    R.string.store_goods_buy_success_beauty_id
                )
            )
            context.requestData()
        } else {
            logDebug(result.errMsg)
            // Any other failure code is only logged.
            if (result.code == -6) {
                //预防金币余额不足,弹框提示
                val content = ResourceHelper.getString(R.string.room_ask_to_recharge)
                ConfirmDialog().apply {
                    arguments = BundleUtils.createBundle("title", "", "message", content).apply {
                        putBoolean("more_lines", true)
                    }
                    listener = app.argument.RechargeConfirmListener()
                }.show(context.activity)
            }
        }
    }
}
