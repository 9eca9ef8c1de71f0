/*
 * Uses the selected goods, with an optional triggerUniqueId. Success removes the goods with the
 * successful-use message; failure logs errMsg.
 */
package app.store.dialogs

import app.common.withHttpResultContext
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment
import logging.Logger
import store.net.suspend.UserPropContinuation

suspend fun StoreMyGoodsRoomOthersFragment.useProp(triggerUniqueId: Int? = null) {
    // Throws if no goods are selected.
    val goods = selectedGoods2!!
    val result = withHttpResultContext(UserPropContinuation(goods.goodsId, triggerUniqueId))
    if (result.isSuccessFulAndDataNotNull()) {
        removeGoods(R.string.successful_use)
    } else {
        Logger.log(result.errMsg)
    }
}
