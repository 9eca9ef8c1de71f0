/*
 * Asks about a store item, sending the goods and SKU ids as decimal strings with the ask source,
 * and returns the wrapped reply.
 */
package app.net

import club.dratenia.mgvoice.core.model.IMDataWrapper
import club.dratenia.mgvoice.m_message.message.IMAskGoodInfo

internal suspend fun askGoodCoroutine(
    askFrom: String,
    goodsId: Int,
    skuId: Int
): IMDataWrapper<IMAskGoodInfo> {
    return ApiServices.getService().askStoreGoods(
        mapOf(
            "goods_id" to goodsId.toString(),
            "sku_id" to skuId.toString(),
            "ask_from" to askFrom
        )
    )
}
