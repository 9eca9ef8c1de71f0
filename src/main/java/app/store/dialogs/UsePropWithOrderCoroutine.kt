package app.store.dialogs

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.model.Order
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog
import logging.Logger
import store.userPropWithOrder

/**
 * Uses the dialog's return-point prop on the chosen recharge order. On success the dialog closes
 * with the "used" message; on failure the server message is shown and the dialog stays.
 */
suspend fun RechargeReturnPointDialog.usePropWithOrder(order: Order) {
    val goods = goodsDetail ?: return
    val result = withHttpResultContext { userPropWithOrder(order.id ?: 0L, goods.goodsId) }
    if (result.isSuccessFulAndDataNotNull()) {
        Logger.log(ResourceHelper.getStr(R.string.successful_use))
        dismiss()
    } else {
        Logger.log(result.errMsg)
    }
}
