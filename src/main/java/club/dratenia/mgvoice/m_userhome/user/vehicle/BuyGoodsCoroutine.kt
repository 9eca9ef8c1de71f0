/*
 * Buys one goods item and hands off to the fragment's follow-up steps. It shows the fragment's
 * loading state, then sends the buy request for the item's goods and SKU ids. On success it passes
 * control to RoomVehicleFragment.doBuyGoods, which hides loading after its own request. On failure
 * it hides loading itself and may offer a recharge dialog.
 */
package club.dratenia.mgvoice.m_userhome.user.vehicle

import app.argument.RechargeConfirmListener
import app.chat.view.logDebug
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.net.buyGoodsSuspend
import app.roomlock.BundleUtils

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsBase
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.ConfirmDialog

/**
 * 购买物品(头饰, 座驾等)
 */
suspend fun buyGoodsCoroutine(
    fragment: RoomVehicleFragment,
    goods: StoreGoodsBase,
    adapter: RoomVehicleFragment.RoomVehicleDetailAdapter,
    goodsDetail: StoreGoodsDetail,
) {
    fragment.showLoading()
    val goodsId = goods.goodsId
    val goodsSkuId = goods.goodsSkuId
    val result = withHttpResultContext {
        buyGoodsSuspend(goodsId, goodsSkuId)
    }
    if (!result.successFul) {
        fragment.hideLoading()
        result.errMsg?.also(::logDebug)
        // Only result code -6 opens the confirm dialog, whose RechargeConfirmListener handles the
        // answer; any other failure is just logged.
        if (result.code == -6) {
            val message = ResourceHelper.getString(R.string.room_ask_to_recharge)
            /**
             * 询问是否需要充值
             */
            ConfirmDialog().apply {
                arguments = BundleUtils.createBundle("title", "", "message", message)
                // The non-null assertion holds because arguments was assigned on the line above.
                arguments!!.putBoolean("more_lines", true)
                listener = RechargeConfirmListener()
            }.show(fragment.activity)
        }
    } else {
        // Loading is left visible on this path; doBuyGoods hides it once its dress-up request
        // returns.
        RoomVehicleFragment.doBuyGoods(fragment, goodsDetail)
    }
}
