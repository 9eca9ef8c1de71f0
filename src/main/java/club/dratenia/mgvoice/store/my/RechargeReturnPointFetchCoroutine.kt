/*
 * Fetches rebate orders for the dialog's goods (id 0 when goodsDetail is null) and loads them into
 * the adapter.
 */
package club.dratenia.mgvoice.store.my

import app.common.withHttpResultContext
import store.net.suspend.RechargeRebateOrdersContinuation

suspend fun RechargeReturnPointDialog.fetchRebateOrders() {
    val result = withHttpResultContext(
        RechargeRebateOrdersContinuation(
            goodsDetail?.goodsId ?: 0
        )
    )
    val ret = result.data
    val dataList = ret?.orders
    adapter.setNewData(dataList)

    // Null data hides the empty view; only a non-null empty list shows it.
    if (dataList != null && dataList.isEmpty()) emptyView?.empty()
    else emptyView?.hide()
}
